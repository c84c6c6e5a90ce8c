/*
 * Routes ad lifecycle callbacks (failed to show, impression, click, opened, closed) to one
 * receiver whose type is fixed by an integer mode at construction. Each callback switches on mode
 * and casts receiver to the matching type. Modes 0 and 1 update fields of the MainActivity that
 * receiver points to, mode 2 reports to a mediation interstitial listener, and modes 3 to 6
 * forward to a holder's listener. Callbacks a mode does not handle fall through to the superclass
 * or do nothing.
 */
package app.pistol.scene;

import android.os.RemoteException;

import app.ads.callbacks.AdEventListener;
import app.ads.errors.AdFailure;
import app.ads.logging.AdLog;
import app.ads.mediation.InterstitialListener;
import app.mediation.network.InterstitialHolder;
import app.mediation.network.RewardedHolder;
import app.mediation.partner.AdHolder;
import app.mediation.partner.VideoAdHolder;
import app.util.Checks;
import com.privanex.pistol.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.qs;

// Forwards ad callbacks to the receiver selected by mode.
public final class AdEventRelay extends AdEventListener {
    /**
     * 0 is AdListener, 1 AdLoadCallback, 2 InterstitialListener backed by qs, 3
     * AdHolder, 4 VideoAdHolder, 5 InterstitialHolder, 6 RewardedHolder. A receiver of another
     * type fails the cast.
     */
    public final int mode;
    /**
     * Kept as Object and cast inside each callback, so a receiver that does not match mode fails
     * only when the first callback for that mode arrives.
     */
    public final Object receiver;

    /**
     * Accepts any receiver and mode pair without checking that they match.
     */
    public AdEventRelay(Object receiver, int mode) {
        super(4);
        this.mode = mode;
        this.receiver = receiver;
    }

    /**
     * Fixes mode at 2 with the interstitial listener as the receiver.
     */
    public AdEventRelay(AbstractAdViewAdapter mediationAdapter, InterstitialListener mediationInterstitialListener) {
        super(4);
        this.mode = 2;
        this.receiver = mediationInterstitialListener;
    }

    @Override
    public void onAdFailedToShow(AdFailure formError) {
        // Modes 0 and 1 drop the activity's reference to the ad that failed, and modes 3 to 6 pass
        // on the failure code and its toString text; mode 2 and any other value ignore the
        // failure.
        switch (mode) {
            case 0 -> {
                AdListener rewardedAdLoaderCallback = (AdListener)receiver;
                ((MainActivity)rewardedAdLoaderCallback.owner).rewardedAdLoaderHolder = null;
            }
            case 1 -> {
                AdLoadCallback interstitialAdLoadCallback = (AdLoadCallback) receiver;
                ((MainActivity)interstitialAdLoadCallback.target).admobInterstitial = null;
            }
            case 3 -> ((AdHolder)receiver).listener.onAdFailedToShow(formError.code, formError.toString());
            case 4 -> ((VideoAdHolder)receiver).listener.onAdFailedToShow(formError.code, formError.toString());
            case 5 -> ((InterstitialHolder)receiver).listener.onAdFailedToShow(formError.code, formError.toString());
            case 6 -> ((RewardedHolder)receiver).listener.onAdFailedToShow(formError.code, formError.toString());
            default -> {}
        }
    }

    @Override
    public void onAdImpression() {
        // Only the holder modes 3 to 6 forward impressions; every other mode, including 0, 1 and
        // 2, gets the superclass behaviour.
        switch (mode) {
            case 3 -> ((AdHolder)receiver).listener.onAdImpression();
            case 4 -> ((VideoAdHolder)receiver).listener.onAdImpression();
            case 5 -> ((InterstitialHolder)receiver).listener.onAdImpression();
            case 6 -> ((RewardedHolder)receiver).listener.onAdImpression();
            default -> super.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks use the same split as impressions.
        switch (mode) {
            case 3 -> ((AdHolder)receiver).listener.onAdClicked();
            case 4 -> ((VideoAdHolder)receiver).listener.onAdClicked();
            case 5 -> ((InterstitialHolder)receiver).listener.onAdClicked();
            case 6 -> ((RewardedHolder)receiver).listener.onAdClicked();
            default -> super.onAdClicked();
        }
    }

    private void resetState() {
    }

    @Override
    public final void onAdOpened() {
        // Mode 0 resets the activity's scene change counter and mode 1 ignores the event; any
        // value not matched, mode 6 included, is cast to RewardedHolder.
        switch (mode) {
            case 0 -> {
                AdListener rewardedAdLoaderCallback = (AdListener)receiver;
                MainActivity csActivity = (MainActivity)rewardedAdLoaderCallback.owner;
                csActivity.sceneChangeCount = 0;
            }
            case 1 -> {}
            case 2 -> {
                InterstitialListener mediationInterstitialListener = (InterstitialListener)receiver;
                qs admobMediationAdapter = (qs)mediationInterstitialListener;
                // The main-thread check comes first, and a RemoteException from the call is logged
                // as a warning with code #007 and not rethrown.
                Checks.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((pb)admobMediationAdapter.c).h();
                } catch (RemoteException exception) {
                    AdLog.warn(exception, "#007 Could not call remote method.");
                }
            }
            case 3 -> ((AdHolder)receiver).listener.onAdOpened();
            case 4 -> ((VideoAdHolder)receiver).listener.onAdOpened();
            case 5 -> ((InterstitialHolder)receiver).listener.onAdOpened();
            default -> ((RewardedHolder)receiver).listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        // Unlike onAdFailedToShow, every mode acts here, and unmatched values again fall to the
        // RewardedHolder cast.
        switch (mode) {
            case 0 -> {
                AdListener rewardedAdLoaderCallback = (AdListener)receiver;
                MainActivity csActivity = (MainActivity)rewardedAdLoaderCallback.owner;
                csActivity.rewardedAdLoaderHolder = null;
                csActivity.loadBannerAd();

                // Restores the scene only if the ad closed during the in-game loading scene and
                // getEngineK returns non-null; currentScene must not be null, since equals is
                // called on it.
                if (csActivity.currentScene.equals("loadingInGameScene") && MainActivity.getEngineK(csActivity) != null) {
                    csActivity.restoreScene();
                }

                // Zeroed on open and again on close, so the counter is zero after any ad that
                // opened and then closed.
                csActivity.sceneChangeCount = 0;
            }
            case 1 -> {
                // Clears the closed interstitial, requests the next one, stores the close time in
                // milliseconds since the epoch, and then refreshes the options scene.
                AdLoadCallback interstitialAdLoadCallback = (AdLoadCallback) receiver;
                ((MainActivity)interstitialAdLoadCallback.target).admobInterstitial = null;
                ((MainActivity)interstitialAdLoadCallback.target).loadInterstitialAd();

                ((MainActivity)interstitialAdLoadCallback.target).lastInterstitialTime = System.currentTimeMillis();

                ((MainActivity)interstitialAdLoadCallback.target).optionsScene.refresh();
            }
            case 2 -> {
                InterstitialListener mediationInterstitialListener = (InterstitialListener)receiver;
                qs admobMediationAdapter = (qs)mediationInterstitialListener;
                // Same check and error handling as the mode 2 branch of onAdOpened, but ends in
                // d() rather than h().
                Checks.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((pb)admobMediationAdapter.c).d();
                } catch (RemoteException exception) {
                    AdLog.warn(exception, "#007 Could not call remote method.");
                }
            }
            case 3 -> ((AdHolder)receiver).listener.onAdClosed();
            case 4 -> ((VideoAdHolder)receiver).listener.onAdClosed();
            case 5 -> ((InterstitialHolder)receiver).listener.onAdClosed();
            default -> ((RewardedHolder)receiver).listener.onAdClosed();
        }
    }
}
