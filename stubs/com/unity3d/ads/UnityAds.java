// Stand-in for the Unity Ads SDK, written from the game's calls; not the real library.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {
    }

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Reports success every time on the main thread and ignores gameId and testMode; the real SDK
     * can call onInitializationFailed.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        post(() -> {
            if (listener != null) listener.onInitializationComplete();
        });
    }

    // Every placement fills.
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            // Fill here depends only on the ads.nofill system property.
            if (System.getProperty("ads.nofill", "").contains("unity")) {
                if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, "No fill");
                return;
            }
            synchronized (loaded) {
                loaded.add(placementId);
            }
            if (listener != null) listener.onUnityAdsAdLoaded(placementId);
        });
    }

    // A loaded placement is shown once: start, then complete (watched to the end); one not
    // loaded fails with NOT_READY. All on the main thread.
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        post(() -> {
            boolean ready;
            synchronized (loaded) {
                ready = loaded.remove(placementId);
            }
            if (listener == null) return;
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            Log.i("UnityAds", placementId + " shown");
            listener.onUnityAdsShowStart(placementId);
            // Always COMPLETED, never SKIPPED, unlike the real SDK, where a user may skip.
            post(() -> {
                Log.i("UnityAds", placementId + " completed and dismissed");
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            });
        });
    }
}
