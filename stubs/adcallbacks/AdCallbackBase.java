// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package adcallbacks;

import aderrors.LoadFailure;

// Rewarded-ad load callback (renamed); onAdLoaded gets a com.google.android.gms.internal.ads.Ca.
public abstract class AdCallbackBase {
    public AdCallbackBase(int unused) {
    }

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadFailure error);
}
