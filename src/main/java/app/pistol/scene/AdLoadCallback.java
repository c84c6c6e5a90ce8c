/*
 * Receives the result of one ad load and routes it to the object given as target, which mode says
 * how to cast: 0 for MainActivity, 1 for AdHolder1 and any other value for AdHolder2. On success
 * the loaded ad is stored on the target and its d.b field is set to an event relay. On failure the
 * activity falls back to its rewarded ad, while the holders pass the error code and text on to
 * their own callback. A mode that does not match the target's type fails with a ClassCastException
 * on the first callback.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.google.android.gms.internal.ads.kd;

import adapters.AdHolder1;
import aderror.AdError;
import adload.AdCallbackBase;
import mediation.AdHolder2;

// Load callback shared by the activity and two ad holders; the mode selects the target
public final class AdLoadCallback extends AdCallbackBase {

        public final Object target;
        public final int mode;

        public AdLoadCallback(final Object target, final int mode) {
            super(3);
            this.mode = mode;
            this.target = target;
        }

        @Override
        public void onAdLoaded(final Object ad) {
            switch(this.mode) { 
			case 0: 
			MainActivity activityRef0 = (MainActivity) this.target;
 
             activityRef0.admobInterstitial = (kd) ad;
            // In mode 0 the activity gets a new AdEventRelay built on this callback with mode 1,
            // whereas the holders below reuse the relay they already own.
            activityRef0.admobInterstitial.d.b = new AdEventRelay(this,1); 
			
			        	break; 
			case 1:				
				 AdHolder1 adRef1 = (AdHolder1) this.target;
			
                 // The holder's callback is told before the ad is stored, so anything it reads at
                 // once still sees the previous store.ad.
                 adRef1.callback.onAdLoaded();
				
                 ((kd) ad).d.b = adRef1.relay;
				 
				 adRef1.store.ad = (kd) ad;
				 // loadedListener is optional and is notified only after store.ad has been set.
				 if ( adRef1.loadedListener != null) adRef1.loadedListener.onAdLoaded();
        	break; 
			default:				
				 AdHolder2 adRef2 = (AdHolder2) this.target;
			
                 adRef2.callback.onAdLoaded();
				
                 ((kd) ad).d.b = adRef2.relay;
				 
				 adRef2.store.ad = (kd) ad;
				 if ( adRef2.loadedListener != null) adRef2.loadedListener.onAdLoaded();
        	break; 
		} 
          
        }

        @Override
        public void onAdFailedToLoad(final AdError loadAdError) {
            switch(this.mode) { 
			case 0: 
			MainActivity activityRef0 = (MainActivity) this.target;

              activityRef0.admobInterstitial = null;
			   // On failure in mode 0 the interstitial reference is cleared, and the rewarded ad
			   // is marked ready and shown straight away.
			   activityRef0.rewardedReady = true;
			 activityRef0.showRewardedAd();
        	break; 
			case 1:
                 AdHolder1 adRef1 = (AdHolder1) this.target;			
     adRef1.callback.onAdFailedToLoad(loadAdError.c, loadAdError.toString());
        	break; 
			default:
                 AdHolder2 adRef2 = (AdHolder2) this.target;			
     adRef2.callback.onAdFailedToLoad(loadAdError.c, loadAdError.toString());
        	break; 
		} 
        }
    }
