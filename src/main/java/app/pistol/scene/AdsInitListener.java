/*
 * Reacts to the result of Unity Ads initialization on the activity it was given. On success it
 * sets unityAdsInitialized and shows each Unity ad type whose flag is on. On failure it sets
 * unityAdsFailed and shows the Yandex version of each enabled type instead.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class AdsInitListener implements IUnityAdsInitializationListener {
   public final MainActivity activity;
   public AdsInitListener(MainActivity activity) {
      this.activity = activity;
   }
   @Override
   public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
      int state = MainActivity.adState;
      MainActivity a = this.activity;
      // The flag is set before any fallback show call, so it is already true while those calls
      // run.
      a.unityAdsFailed = true;
      if(a.videoAdEnabled) a.showYandexInterstitial();
      if(a.bannerEnabled) a.showYandexBanner();
      if(a.rewardedEnabled) a.showYandexRewarded();
   }
   @Override public final void onInitializationComplete() {
      MainActivity a = this.activity;
      a.unityAdsInitialized = true;
      if(a.videoAdEnabled) a.showVideoAd();
      if(a.bannerEnabled) a.showUnityBanner();
      if(a.rewardedEnabled) a.showRewardedAd();
   }
}
