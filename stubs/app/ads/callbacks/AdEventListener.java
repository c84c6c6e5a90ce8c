// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package app.ads.callbacks;

import app.ads.errors.AdFailure;

// Full-screen content callback (renamed): opened = shown, closed = dismissed.
public abstract class AdEventListener {
    public AdEventListener(int unused) {
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
