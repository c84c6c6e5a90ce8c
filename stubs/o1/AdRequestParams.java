// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package o1;

import java.util.TreeMap;

// Search-ads request parameters (obfuscated name).
public class AdRequestParams {
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams = new TreeMap<String, String>();
}
