// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.ads.client;

import app.ads.util.AdUtils;

// Ads client singleton (renamed).
public final class AdHost {
    public static final AdHost instance = new AdHost();
    public final AdUtils adUtils = new AdUtils();

    private AdHost() {
    }
}
