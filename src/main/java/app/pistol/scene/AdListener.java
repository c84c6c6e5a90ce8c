/*
 * Passes an ad load result to one of three owners, chosen by kind: 0 means the owner is the
 * MainActivity, 1 an AdHolder, and any other value an InterstitialHolder. The owner is cast on
 * every callback, so kind and owner must match when the listener is built. For kind 0, a failure
 * falls back to the video ad and the promo overlay, and a success stores the loaded ad on the
 * activity. For both holders, each outcome goes to their mediation callback, and a loaded ad is
 * also wired to the holder's content callback and state.
 */
package app.pistol.scene;

import adcallbacks.AdCallbackBase;
import adholder.AdHolder;
import adlisteners.AdLoadedListener;
import aderrors.LoadFailure;
import app.ads2.AdWorker;
import app.ads2.PromoScreen;
import com.privanex.pistol.MainActivity;
import com.google.android.gms.internal.ads.Ca;
import fullscreen.AdLoadResult;
import interstitial.InterstitialHolder;

public final class AdListener extends AdCallbackBase {
    public final int kind;
    public final Object owner;

    public AdListener(Object owner, int kind) {
        super(3);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure adError) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                activity.rewardedAdLoaderHolder = null;
                activity.adLoadFailed = true;
                activity.showVideoAd();
                PromoScene promoScene = activity.promoScene;
                if (promoScene != null) {
                    PromoScreen promoScreen = promoScene.adOverlay;
                    // At most one worker starts: the overlay is skipped while it is shown or
                    // loading, and loading is set before start, so a second failure in the
                    // meantime finds it busy.
                    if (!promoScreen.shown && !promoScreen.loading) {
                        try {
                            promoScreen.shown = false;
                            promoScreen.loading = true;
                            new AdWorker(promoScreen, 0).start();
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            case 1:
                AdHolder holder = (AdHolder) this.owner;
                // Only the error code and the failure's string form reach the mediation callback.
                holder.mediationCallback.onAdFailedToLoad(adError.code, adError.toString());
                return;
            default:
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.owner;
                interstitialHolder.mediationCallback.onAdFailedToLoad(adError.code, adError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                AdLoadResult adLoadResult = (AdLoadResult) obj;
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.ratingDisplayed = true;
                mainActivity.adReady = true;
                // The same result is stored as a Ca, so for kind 0 the cast throws if a load
                // yields any other type.
                mainActivity.rewardedAdLoaderHolder = (Ca) adLoadResult;
                // Later ad events for kind 0 go through an AdEventRelay bound to this listener.
                adLoadResult.setEventCallback(new AdEventRelay(this, 0));
                return;
            case 1:
                AdLoadResult adLoadResult2 = (AdLoadResult) obj;
                AdHolder holder = (AdHolder) this.owner;
                // Mediation is told before the ad is stored in adState, and the optional
                // loadedListener is told last, once the ad is stored.
                holder.mediationCallback.onAdLoaded();
                adLoadResult2.setEventCallback(holder.contentCallback);
                holder.adState.loadedAd = adLoadResult2;
                AdLoadedListener adLoadedListener = holder.loadedListener;
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                }
                return;
            default:
                AdLoadResult adLoadResult3 = (AdLoadResult) obj;
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.owner;
                // Same order as kind 1, applied to the interstitial holder.
                interstitialHolder.mediationCallback.onAdLoaded();
                adLoadResult3.setEventCallback(interstitialHolder.contentCallback);
                interstitialHolder.adState.loadedAd = adLoadResult3;
                AdLoadedListener adLoadedListener2 = interstitialHolder.loadedListener;
                if (adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                }
                return;
        }
    }
}
