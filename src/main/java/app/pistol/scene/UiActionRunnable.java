/*
 * Performs one ad or layout action on the activity, chosen by the code given at construction.
 * Several cases change view visibility, so it has to run on the Android UI thread.
 */
package app.pistol.scene;

import android.view.View;

import com.privanex.pistol.MainActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import app.menu.AdListener;

public final class UiActionRunnable implements Runnable {

	public final int action;
	public final MainActivity activity;

	public UiActionRunnable(final MainActivity mainActivity, final int typ) {

		action = typ;

		activity = mainActivity;

	}

	@Override
	public void run() {

		switch (action) {

			default: activity.adContainer.requestLayout(); break;
	
			// Action 0 starts a rewarded ad load on hostActivity and also clears ratingDisplayed.
			case 0: activity.rewardedAdLoaderHolder.load(activity.hostActivity); activity.ratingDisplayed = false; break;
	
			case 1:
				UnityAds.show(activity.hostActivity, "video", new UnityAdsShowOptions(), new AdListener(activity, 9));
				break;
	
			case 2:
	
				InterstitialAd yandex = activity.yandexInterstitialAd;
	
				// When yandexInterstitialAd is null, this action does nothing.
				if (yandex != null) {
	
					yandex.setAdEventListener(new AdListener(activity, 16));
					activity.yandexInterstitialAd.show(activity);
				}
	
				break;

			case 3:

				// Hiding uses GONE, so the banners give up their layout space. Each banner is
				// null-checked before the container is asked to lay out again.
				if (activity.topBannerAd != null) activity.topBannerAd.setVisibility(View.GONE);
				if (activity.bannerView != null) activity.bannerView.setVisibility(View.GONE);
				if (activity.yandexBannerAd != null) activity.yandexBannerAd.setVisibility(View.GONE);
				if (activity.adContainer != null) activity.adContainer.requestLayout();

				break;

			// Actions 4 to 6 each show one banner without a null check, so that banner must
			// already exist.
			case 4: activity.topBannerAd.setVisibility(View.VISIBLE); break;

			case 5: activity.bannerView.setVisibility(View.VISIBLE); break;

			case 6: activity.yandexBannerAd.setVisibility(View.VISIBLE); break;

		}
	}
}
