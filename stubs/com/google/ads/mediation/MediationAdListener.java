// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.ads.mediation;

// The listener the mediation holders' callback/listener fields hold.
public interface MediationAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();
}
