// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adcallbacks.AdCallbackBase;
import fullscreen.AdLoadResult;
import j1.d_2;

// Rewarded ad (obfuscated name).
public class Ca extends AdLoadResult {
    Ca() {
    }

    // Rewarded-ad load: every request fills, reported on the main thread.
    public static void load(Context context, String adUnitId, d_2 request, AdCallbackBase callback) {
        // A network named in the setting ads.nofill answers no fill (3).
        new Handler(Looper.getMainLooper()).post(() -> {
            if (System.getProperty("ads.nofill", "").contains("admob")) callback.onAdFailedToLoad(new aderrors.LoadFailure(3, "No fill."));
            else callback.onAdLoaded(new Ca());
        });
    }

    // Shows the ad: opened, impression, then closed, on the main thread.
    public void load(Activity activity) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            Log.i("AdMob", "interstitial shown");
            if (eventCallback != null) eventCallback.onAdOpened();
        });
        h.post(() -> {
            if (eventCallback != null) eventCallback.onAdImpression();
        });
        h.post(() -> {
            Log.i("AdMob", "interstitial dismissed");
            if (eventCallback != null) eventCallback.onAdClosed();
        });
    }
}
