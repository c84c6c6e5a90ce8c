// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The configuration is ignored; fill depends only on the ads.nofill system property.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                if (System.getProperty("ads.nofill", "").contains("yandex")) listener.onAdFailedToLoad(new com.yandex.mobile.ads.common.AdRequestError());
                else listener.onAdLoaded(new RewardedAd());
            }
        });
    }
}
