// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    // Shown, impression, then dismissed, each on the main thread, to the listener set at that time.
    public void show(Activity activity) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            Log.i("YandexAds", "interstitial shown");
            if (listener != null) listener.onAdShown();
        });
        h.post(() -> {
            if (listener != null) listener.onAdImpression(null);
        });
        h.post(() -> {
            Log.i("YandexAds", "interstitial dismissed");
            if (listener != null) listener.onAdDismissed();
        });
    }
}
