// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package adload;

import aderror.AdError;

// Interstitial load callback (renamed); onAdLoaded gets a com.google.android.gms.internal.ads.kd.
public abstract class AdCallbackBase {
    public AdCallbackBase(int unused) {
    }

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
