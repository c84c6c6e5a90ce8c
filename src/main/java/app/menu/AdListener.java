/*
 * Acts as one callback object for several subsystems: an AndEngine stream opener for menu images,
 * Unity Ads load, show and banner listener, Yandex Mobile Ads initialization, interstitial and
 * rewarded listener, Play Billing listener, and small app callbacks. Each callback works by
 * writing flags and objects into the shared MainActivity and calling its show or restore methods,
 * so the activity holds all state and this class keeps none beyond its two fields. A failed Unity
 * banner load calls showYandexBanner, and a failed Unity ad load calls showYandexRewarded. The
 * index given at construction is read only by open().
 */
package app.menu;

import app.billing.PurchaseListener;
import app.callback.ReadyListener;
import app.callback.ResultListener;
import app.connection.ConnectionListener;
import app.pistol.scene.LevelSelectScene;
import app.result.LoadedResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.privanex.pistol.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AdListener
    implements IInputStreamOpener, IUnityAdsShowListener,
    IUnityAdsLoadListener, ActionListener,
    BannerView.IListener, ReadyListener, ResultListener,
    InitializationListener, InterstitialAdEventListener,
    RewardedAdLoadListener, BillingClientStateListener,
    ProductDetailsResponseListener {
 /**
  * Read only by open() to pick an asset: values 0 to 8 each name one image, and any other value,
  * negative ones included, gets the default image.
  */
 public final int index;
 public final MainActivity activity;

 public AdListener(MainActivity activity, int index) {
  this.index = index;
  this.activity = activity;
 }

 @Override
 public void onAction(int choice) {
  MainActivity a = this.activity;
  // Choices 0 and 1 mark feedback as shown; 2 only saves. Every choice then refreshes ad
  // visibility and returns to the main menu (the popup is shown only there).
  if (choice == 0) {
   a.feedbackShown = true;
   a.savePreferences();
  } else if (choice == 1) {
   a.feedbackShown = true;
   a.savePreferences();
  } else if (choice == 2) {
   a.savePreferences();
  }
  a.currentScene = "startScene";
  a.updateAdVisibility();
 }

 @Override
 public void markReady() {
  this.activity.ready = true;
 }

 @Override
 public void storeResult(LoadedResult result) {
  this.activity.loadedResult = result;
  this.activity.rewardedShown = true;
 }

 @Override
 public void onAdClicked() {
 }

 @Override
 public void onAdDismissed() {
  MainActivity a = this.activity;
  // The dismissed ad's listener is detached and the field cleared so that ad object is not shown
  // again; the next interstitial comes from the load started below.
  InterstitialAd ad = a.yandexInterstitialAd;
  if (ad != null) {
   ad.setAdEventListener(null);
   a.yandexInterstitialAd = null;
  }
  // The scene is restored only when the ad was dismissed during the in-game loading scene and an
  // interstitial engine is present.
  if (a.currentScene.equals("loadingInGameScene") && MainActivity.getInterstitialEngine(a) != null) {
   a.restoreScene();
  }
  a.sceneChangeCount = 0;
  // Marks no interstitial as loaded, then requests the next one with the same ad unit id so a
  // fresh ad can be prepared after each dismissal.
  if (a.yandexInterstitialLoader != null) {
   a.yandexInterstitialLoaded = false;
   String adUnitId = a.interstitialAdUnitId;
   AdRequestConfiguration config =
       new AdRequestConfiguration.Builder(adUnitId).build();
   a.yandexInterstitialLoader.loadAd(config);
  }
 }

 @Override
 public void onAdFailedToLoad(AdRequestError error) {
 }

 @Override
 public void onAdFailedToShow(AdError adError) {
 }

 @Override
 public void onAdImpression(ImpressionData impressionData) {
 }

 @Override
 public void onAdLoaded(RewardedAd rewarded) {
  MainActivity a = this.activity;
  // Keeps the rewarded ad and its ready flag on the activity for the Yandex rewarded show path to
  // use.
  a.yandexRewardedAd = rewarded;
  a.yandexRewardedLoaded = true;
 }

 @Override
 public void onAdShown() {
 }

 @Override
 public void onBannerClick(BannerView banner) {
 }

 @Override
 public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
  this.activity.showYandexBanner();
 }

 @Override
 public void onBannerLeftApplication(BannerView banner) {
 }

 @Override
 public void onBannerLoaded(BannerView banner) {
  MainActivity a = this.activity;
  // After the flag is set, the activity is asked to show any scenes it was holding back.
  a.unityBannerLoaded = true;
  MainActivity.showPendingScenes(a);
 }

 @Override
 public void onBannerShown(BannerView banner) {
 }

 @Override
 public void onBillingServiceDisconnected() {
 }

 @Override
 public void onBillingSetupFinished(BillingResult billingResult) {
  // Response code 0 is the billing library's OK code; on any other result nothing is queried or
  // rebuilt.
  if (billingResult.getResponseCode() == 0) {
   List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
   productList.add(QueryProductDetailsParams.Product.newBuilder()
     .setProductId("unlock_all")
     .setProductType("inapp").build());
   QueryProductDetailsParams queryParams =
    QueryProductDetailsParams.newBuilder()
     .setProductList(productList)
     .build();
   MainActivity a = this.activity;
   // The details answer goes to a new AdListener, whose onProductDetailsResponse stores the
   // product list on the activity.
   a.billingClient.queryProductDetailsAsync(queryParams,
    new AdListener(a, 19));
   // A replacement client with PurchaseListener(8) is built and connected after the query above
   // was sent on the previous client.
   BillingClient newClient =
    BillingClient.newBuilder(a)
     .enablePendingPurchases()
     .setListener(new PurchaseListener(8))
     .build();
   a.billingClient = newClient;
   a.billingClient.startConnection(
    new ConnectionListener(a, newClient, 10, false));
  }
 }

 @Override
 public void onInitializationCompleted() {
  int i = MainActivity.counter;
  MainActivity a = this.activity;
  a.yandexInitialized = true;
  // Each format is shown if it was requested directly, or if fallback is enabled and that format's
  // fallback flag is set; e.g. bannerRequested false, fallbackEnabled true, bannerFallback true
  // shows the banner.
  if (a.interstitialRequested || (a.fallbackEnabled && a.interstitialFallback)) {
   a.showYandexInterstitial();
  }
  if (a.bannerRequested || (a.fallbackEnabled && a.bannerFallback)) {
   a.showYandexBanner();
  }
  if (a.rewardedRequested || (a.fallbackEnabled && a.rewardedFallback)) {
   a.showYandexRewarded();
  }
 }

 @Override
 public void onProductDetailsResponse(BillingResult billingResult,
                      List list) {
  billingResult.getResponseCode();
  MainActivity a = this.activity;
  // Stores the returned product list on the activity, then redraws the options scene if it exists
  // so it can show the product data.
  a.pendingList = list;
  LevelSelectScene os = a.optionsScene;
  if (os != null) {
   os.refresh();
  }
 }

 @Override
 public void onUnityAdsAdLoaded(String placementId) {
  this.activity.unityAdLoaded = true;
 }

 @Override
 public void onUnityAdsFailedToLoad(String placementId,
                    UnityAds.UnityAdsLoadError error,
                    String message) {
  this.activity.showYandexRewarded();
 }

 @Override
 public void onUnityAdsShowClick(String placementId) {
 }

 @Override
 public void onUnityAdsShowComplete(String placementId,
                  UnityAds.UnityAdsShowCompletionState state) {
  MainActivity a = this.activity;
  // Restores the scene only when the video finished during the in-game loading scene and a video
  // engine is present.
  if (a.currentScene.equals("loadingInGameScene") && MainActivity.getVideoEngine(a) != null) {
   a.restoreScene();
  }
  // Clears the showing flag and resets the scene-change count before handing control back to
  // showVideoAd.
  a.unityAdShowing = false;
  a.sceneChangeCount = 0;
  a.showVideoAd();
 }

 @Override
 public void onUnityAdsShowFailure(String placementId,
                  UnityAds.UnityAdsShowError error,
                  String message) {
 }

 @Override
 public void onUnityAdsShowStart(String placementId) {
 }

 @Override
 public InputStream open() throws IOException {
  switch (index) {
   case 0:
    return activity.getAssets().open("gfx/logotext.png");
   case 1:
    return activity.getAssets().open("gfx/home.png");
   case 2:
    return activity.getAssets().open("gfx/cattoy.png");
   case 3:
    return activity.getAssets().open("gfx/siren.png");
   case 4:
    return activity.getAssets().open("gfx/share.png");
   case 5:
    return activity.getAssets().open("gfx/rectangle.png");
   case 6:
    return activity.getAssets().open("gfx/arrow.png");
   case 7:
    return activity.getAssets().open("gfx/finger.png");
   case 8:
    return activity.getAssets().open("gfx/unlockall.png");
   default:
    return activity.getAssets().open("gfx/schoolbell.png");
  }
 }
}
