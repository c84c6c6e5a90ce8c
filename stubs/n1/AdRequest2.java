// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package n1;

import android.webkit.WebView;

import o1.AdRequestParams;

// Search-ads request (obfuscated name).
public class AdRequest2 {
    public AdRequestParams requestParams;
    public WebView webView;
    private final String urlPrefix;

    public AdRequest2(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }
}
