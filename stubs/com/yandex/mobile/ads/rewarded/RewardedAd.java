// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    // Shown, impression, reward, then dismissed, each on the main thread.
    public void show(Activity activity) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            Log.i("YandexAds", "rewarded ad shown");
            if (listener != null) listener.onAdShown();
        });
        h.post(() -> {
            if (listener != null) listener.onAdImpression(null);
        });
        h.post(() -> {
            Log.i("YandexAds", "rewarded ad rewarded");
            if (listener != null) listener.onRewarded(new Reward());
        });
        h.post(() -> {
            Log.i("YandexAds", "rewarded ad dismissed");
            if (listener != null) listener.onAdDismissed();
        });
    }
}
