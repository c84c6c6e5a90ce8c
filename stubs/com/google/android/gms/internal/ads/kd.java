// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adload.AdCallbackBase;
import app.ads.callbacks.AdEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;
import j1.d_2;

// Full-screen ad with a reward (obfuscated name); d.b holds its content callback.
public class kd {
    public final Slot d = new Slot();

    public static final class Slot {
        public AdEventListener b;
    }

    kd() {
    }

    // Interstitial load: every request fills, reported on the main thread.
    public static void load(Context context, String adUnitId, d_2 request, AdCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (System.getProperty("ads.nofill", "").contains("admob")) callback.onAdFailedToLoad(new aderror.AdError(3, "No fill."));
            else callback.onAdLoaded(new kd());
        });
    }

    // Shows the ad: opened, impression, the reward, then closed, on the main thread.
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            Log.i("AdMob", "rewarded interstitial shown");
            if (d.b != null) d.b.onAdOpened();
        });
        h.post(() -> {
            if (d.b != null) d.b.onAdImpression();
        });
        h.post(() -> {
            Log.i("AdMob", "rewarded interstitial rewarded");
            listener.onUserEarnedReward(new RewardItem() { });
        });
        h.post(() -> {
            Log.i("AdMob", "rewarded interstitial dismissed");
            if (d.b != null) d.b.onAdClosed();
        });
    }
}
