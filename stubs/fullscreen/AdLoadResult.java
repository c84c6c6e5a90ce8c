// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package fullscreen;

import app.ads.callbacks.AdEventListener;

// A loaded full-screen ad (renamed).
public abstract class AdLoadResult {
    protected AdEventListener eventCallback;

    public void setEventCallback(AdEventListener callback) {
        this.eventCallback = callback;
    }
}
