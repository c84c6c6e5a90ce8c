/*
 * Runs the game inside an AndEngine activity and brokers its banner and full-screen adverts across
 * several ad networks. Start-up goes onCreate (a top-aligned container for banner views), then
 * onCreateResources (consent request and splash texture), then onCreateScene (the loading scene, a
 * half-second timer that hands over to MainActivityCallbacks, and a billing connection). Scenes
 * switch through the engine while currentScene and previousScene record as strings where the
 * player is. updateAdVisibility, showGameOverAd and restoreScene read those strings to decide
 * which banner or full-screen ad may show and which scene follows. Ad state is shared through
 * public flags and timestamps that the load methods clear and listeners set, and many members are
 * aliases forwarding to one implementation.
 */
package com.privanex.pistol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

import app.ads2.AdManager;
import app.game.scene.BaseGameScene;
import app.menu.GameLayer;
import app.pistol.scene.AdListenerAdapter;
import app.pistol.scene.AdLoadCallback;
import app.pistol.scene.AdsInitListener;
import app.pistol.scene.AdsInitTask;
import app.pistol.scene.AdvertisingScene;
import app.pistol.scene.DelayedStartThread;
import app.pistol.scene.DelayedTaskThread;
import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.MainActivityCallbacks;
import app.pistol.scene.MainMenuScene;
import app.pistol.scene.PromoScene;
import app.pistol.scene.UiActionRunnable;
import app.util.GameUtils;

/**
 * The game's activity: an 800x480 camera, the loading scene first, then the start-up timer
 * (MainActivityCallbacks) builds the scenes and shows the main menu.
 */
public class MainActivity extends BaseGameActivity {
    /**
     * The camera's fixed size in scene units; onCreateScene centres the splash inside this 800 by
     * 480 area.
     */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    static final String UNITY_GAME_ID = "0000000";
    static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001";
    static final String ADMOB_REWARDED_ID = "ca-app-pub-0000000000000000/0000000002";
    static final String YANDEX_BANNER_ID = "R-M-000000-2";
    static final String YANDEX_REWARDED_ID = "R-M-000000-3";

    public static int adInitResult;
    public static int adState;
    public static int buttonMode;
    public static int cameraWidth = CAMERA_WIDTH;
    public static int counter;
    /**
     * Handed unchanged to setSystemUiVisibility by hideSystemUi.
     */
    public static int systemUiMode = 5894;

    /**
     * These fields all hold this same activity under different names, so code elsewhere can reach
     * it through whichever name it uses.
     */
    public MainActivity activity = this;
    public MainActivity mainActivity = this;
    public MainActivity sceneContext = this;
    public MainActivity sceneHost = this;
    public Activity hostActivity = this;

    public Camera camera;
    public VertexBufferObjectManager vertexBufferManager;
    public VertexBufferObjectManager vertexBufferObjectManager;
    public Font font;
    public Random random = new Random();
    public EaseCubicOut cubicEase = EaseCubicOut.getInstance();
    public Vibrator vibrator;
    public SharedPreferences preferences;
    public Sound soundEffect;
    public Sound SoundEffect;

    public float bannerHeight = 60;
    public int orientation;
    public int savedWidth = CAMERA_WIDTH;

    public GameLayer loadingScene;
    public MainMenuScene startScene;
    public AdvertisingScene inGameScene;
    public PromoScene promoScene;
    public LevelSelectScene optionsScene;
    public BaseGameScene[] gameScenes;
    public AdManager homeScene;
    /**
     * Handed to the level-select scene by showOptionsScene before the advert step runs.
     */
    public ArrayList pendingScenes = new ArrayList();
    public Object gameContent;
    /**
     * Scene names used in this class are loadingScene, startScene, optionsScene, gameScene and
     * loadingInGameScene; updateAdVisibility, showHomeAdIfReady and onKeyDown compare against
     * them, so a misspelt name silently disables those checks.
     */
    public String currentScene = "loadingScene";
    /**
     * Decides where restoreScene goes after the advert step: gameScene returns to the current
     * level, any other value goes to level select.
     */
    public String previousScene = "optionsScene";
    public int gameSceneIndex;
    public int maxLevel = 19;

    public BuildableBitmapTextureAtlas textureAtlas;
    public BuildableBitmapTextureAtlas[] textureAtlases;
    public ITextureRegion[] textureRegions;
    public ITiledTextureRegion[] tiledRegions;
    public TiledTextureRegion tiledRegion;
    public TextureRegion splashRegion;
    public TextureRegion facebookRegion, instaRegion, instagramRegion, rateRegion, storeRegion, chainsawRegion;
    public TextureRegion textureRegion, textureRegion4, textureRegion5, textureRegion6, textureRegion7, textureRegion8,
        textureRegion9, textureRegion10, textureRegion11, textureRegion12, textureRegion13, textureRegion14,
        textureRegion15, textureRegion16, textureRegion17, textureRegion18, textureRegion19, textureRegion20, textureRegion21;
    public TextureRegion icon3Region, icon4Region, icon5Region, iconRegion, backgroundRegion;
    public TextureRegion similarIcon0Region, similarIcon1Region, similarIcon2Region, similarIcon3Region,
        similarIcon4Region, similarIcon5Region, similarIcon6Region, similarIcon7Region, similarIcon8Region;
    public TextureRegion barRegion, blankRegion, pixelRegion, defaultRegion, emptyRegion, transparentRegion, dotRegion,
        glowRegion, overlayRegion, buttonRegion, sharedRegion;
    public TextureRegion ammoRegion, cartridgeRegion, casingRegion, debrisTexture, effectRegion, explosionRegion,
        flashRegion, magazineRegion, muzzleTexture, projectileRegion, smokeRegion, smokeTexture, spriteRegion;

    /**
     * These settings are the ones savePreferences writes; their keys differ from some field names.
     */
    public int alertShownCount;
    public boolean feedbackShown;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean infinityBullets;
    public int consentChoice;
    public int blockLevelUnlocked;
    public boolean fingerClicked;
    public boolean adsEnabled;
    public int unlockLevelLimit = 19;

    public boolean feedbackRequested, showAdOnStart = true, promoRequested = true, startSceneReady, sceneReady = true;
    public float fingerAlpha;

    /**
     * Minimum gap between full-screen or house ads, measured against lastAdTime; with 60000 a
     * second advert step within one minute of the last ad shows none.
     */
    public int adIntervalMillis = 60000;
    public int consentMode;
    public int homeInterstitialButtonMode;
    public int homeInterstitialOfflineMode;
    public int startSceneIndex;
    /**
     * Returned by openStoreWithCampaign when the store app opened the page, so callers can tell
     * that case from the negative web and failure codes.
     */
    public int adStateCounter = 2;
    public String developerUrl;
    public boolean showMyReviewWindow = true;
    public int alertLevel = 4;
    public boolean askForReviewDuringGame;
    public boolean adsRemoved;
    public boolean rewardedAdsRemoved;
    public boolean interstitialAdsRemoved;
    public String maxAdContentRating = "G";
    public String interstitialAdUnitId = "R-M-000000-1";
    public J2.RemoteConfig consentManager;

    public W1.Q_2 consentInfo;
    public W1.Q_2 consentInformation;
    public W1.Q_2 consentState;
    public W1.l_2 consentForm;
    public app.result.LoadedResult loadedResult;
    public boolean consentPending, consentReady, formOpened;

    public ViewGroup adContainer;
    public j1.i_2 topBannerAd;
    public com.unity3d.services.banners.BannerView bannerView;
    public com.yandex.mobile.ads.banner.BannerAdView yandexBannerAd;
    public com.google.android.gms.internal.ads.kd admobInterstitial;
    public j1.d_2 interstitialBannerLoader;
    public com.google.android.gms.internal.ads.Ca rewardedAdLoaderHolder;
    public com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialAd;
    public com.yandex.mobile.ads.interstitial.InterstitialAdLoader yandexInterstitialLoader;
    public com.yandex.mobile.ads.rewarded.RewardedAd yandexRewardedAd;
    public com.android.billingclient.api.BillingClient billingClient;
    public List pendingList;
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts at 0, so the first advert step after launch always finds an ad due, since now minus 0
     * exceeds any interval.
     */
    public long lastAdTime, lastInterstitialTime;
    public int sceneChangeCount;
    /**
     * The load methods below clear their matching loaded flag before each request, so a flag reads
     * false while a load is still pending.
     */
    public boolean adLoadFailed, adReady, ratingDisplayed, ready, rewardedReady, rewardShowing,
        rewardedShown, interstitialShown, bannerShown, bannerLoaded, interstitialLoaded, deferredBanner,
        bannerEnabled = true, videoAdEnabled = true, rewardedEnabled = true, fallbackEnabled = true,
        interstitialRequested, bannerRequested, rewardedRequested,
        interstitialFallback, bannerFallback, rewardedFallback,
        unityAdLoaded, unityAdsLoaded, unityAdShowing, unityAdsFailed, unityAdsInitialized, unityAdsReady,
        unityBannerLoaded, unityPending,
        yandexInitialized, yandexInterstitialLoaded, yandexRewardedLoaded;
    public RewardedAdLoader yandexRewardedLoader;
    /**
     * Set by the first initAdsConfiguration call so the SDKs are started at most once per activity
     * instance.
     */
    boolean adsStarted;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera spans exactly the scene's 800 by 480 coordinate space starting at the origin.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(true, camera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All banner views are added to this container with visibility GONE, so none appears until
        // updateAdVisibility picks one.
        adContainer = new FrameLayout(this);
        addContentView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback callback) {
        // Runs on the calling thread, before the consent request, unlike the AdsInitTask that
        // initAdsConfiguration starts on its own thread.
        new AdsInitTask(this, 0).run();
        consentInfo = consentInformation = consentState = (W1.Q_2) ((W1.L_2) W1.c_2.b(this).h).zza();
        // One callback object serves as both the success and the failure listener of the consent
        // request.
        MainActivityCallbacks consentListener = new MainActivityCallbacks(this, 15);
        consentInfo.requestConsentInfoUpdate(this, new f0.d_2(false), consentListener, consentListener);
        try {
            ITexture splash = new BitmapTexture(getTextureManager(), new app.menu.AdListener(this, 0));
            splash.load();
            splashRegion = TextureRegionFactory.extractFromTexture(splash);
        } catch (Exception e) {
            Debug.e(e);
        }
        // Called in every case, so the engine always moves on to onCreateScene.
        callback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) {
        vertexBufferObjectManager = getVertexBufferObjectManager();
        loadingScene = new GameLayer();
        if (splashRegion != null) {
            // Centres the splash: a 400 by 200 region lands at (200, 140), since (800 - 400) / 2 =
            // 200 and (480 - 200) / 2 = 140.
            loadingScene.sprite = new Sprite((CAMERA_WIDTH - splashRegion.getWidth()) / 2, (CAMERA_HEIGHT - splashRegion.getHeight()) / 2, splashRegion, vertexBufferObjectManager);
            loadingScene.attachChild(loadingScene.sprite);
        }
        // After half a second the timer hands over to MainActivityCallbacks, which builds the
        // remaining scenes while the loading scene is on screen.
        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new MainActivityCallbacks(this, 0)));
        // Billing: the first connection asks for "unlock_all" (app.menu.AdListener.onBillingSetupFinished).
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).enablePendingPurchases().setListener(new app.billing.PurchaseListener(8)).build();
        billingClient.startConnection(new app.menu.AdListener(this, 19));
        // The loading scene is returned to the engine before the timer fires, so it is what the
        // player sees first.
        callback.onCreateSceneFinished(loadingScene);
    }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
        callback.onPopulateSceneFinished();
    }

    public static void logDebug(String message) {
        Log.d("MainActivity", message);
    }

    public static float parseHexColor(String hex) {
        return GameUtils.parseHexColor(hex);
    }

    /** A banner has just loaded: show it if the visible scene allows banners. */
    public static void showPendingScenes(MainActivity a) {
        // The banner views may only be changed on the UI thread, so the check is posted there
        // rather than run on the caller's thread.
        a.runOnUiThread(() -> a.updateAdVisibility());
    }

    /**
     * mEngine is protected in BaseGameActivity; these static accessors let classes in other
     * packages reach it, and every alias below returns the same engine.
     */
    public static Engine engineOf(MainActivity a) { return a.mEngine; }
    public static Engine currentEngine(MainActivity a) { return engineOf(a); }
    public static Engine getEngineA(MainActivity a) { return engineOf(a); }
    public static Engine getEngineB(MainActivity a) { return engineOf(a); }
    public static Engine getEngineG(MainActivity a) { return engineOf(a); }
    public static Engine getEngineH(MainActivity a) { return engineOf(a); }
    public static Engine getEngineK(MainActivity a) { return engineOf(a); }
    public static Engine getEngineO(MainActivity a) { return engineOf(a); }
    public static Engine getEngineP(MainActivity a) { return engineOf(a); }
    public static Engine getEngineOf(MainActivity a) { return engineOf(a); }
    public static Engine getSceneEngineOf(MainActivity a) { return engineOf(a); }
    public static Engine getGameEngine(MainActivity a) { return engineOf(a); }
    public static Engine getInterstitialEngine(MainActivity a) { return engineOf(a); }
    public static Engine getVideoEngine(MainActivity a) { return engineOf(a); }

    /** Writes the nine keys that the start-up reads back. */
    public void savePreferences() {
        // Fetched lazily, so this method works even when nothing has loaded the preferences yet.
        if (preferences == null) preferences = getPreferences(0);
        // commit writes synchronously; its success result is ignored.
        preferences.edit()
            .putInt("alertShowen", alertShownCount)
            .putBoolean("feedbackShown", feedbackShown)
            .putBoolean("soundEnabled", soundEnabled)
            .putBoolean("vibrationEnabled", vibrationEnabled)
            .putBoolean("infinityBullets", infinityBullets)
            .putInt("consentMode", consentChoice)
            .putInt("blockLevelUnlocked", blockLevelUnlocked)
            .putBoolean("fingerClicked", fingerClicked)
            .putBoolean("showads", adsEnabled)
            .commit();
    }

    public void hideSystemUi() {
        // Window decor changes must run on the UI thread, hence the post.
        runOnUiThread(() -> getWindow().getDecorView().setSystemUiVisibility(systemUiMode));
    }

    public boolean isNetworkAvailable() {
        return GameUtils.isNetworkAvailable(this);
    }

    /**
     * Clearing bannerActive and restoring ignoredHud lets a later updateAdVisibility on the main
     * menu bring the home banner back.
     */
    public void hideAdBanners() {
        runOnUiThread(new UiActionRunnable(this, 3));
        if (homeScene != null) {
            homeScene.bannerActive = false;
            mEngine.getCamera().setHUD(homeScene.ignoredHud);
        }
    }

    public void updateAdVisibility() {
        // Banners belong only to the main menu and level select; in a level, a dialog or the
        // advert step this returns without changing anything.
        if (!currentScene.equals("startScene") && !currentScene.equals("optionsScene")) return;
        // The home banner, on the main menu only: the fetched one once loaded (its AdHud swaps it in), else the offline one.
        if (homeScene != null && !homeScene.bannerActive && currentScene.equals("startScene")) {
            if (homeScene.bannerLoaded) {
                homeScene.pendingOnlineHud = true;
                mEngine.getCamera().setHUD(homeScene.emptyHud);
            } else homeScene.showOfflineHud();
        }
        runOnUiThread(new UiActionRunnable(this, 3)); // one banner at a time: the first loaded in this order
        if (topBannerAd != null && unityAdsReady) runOnUiThread(new UiActionRunnable(this, 4));
        else if (bannerView != null && unityBannerLoaded) runOnUiThread(new UiActionRunnable(this, 5));
        else if (yandexBannerAd != null && bannerLoaded) runOnUiThread(new UiActionRunnable(this, 6));
    }

    /** Leaves the advert scene for the scene named by previousScene. */
    public void restoreScene() {
        // Engine and view changes are made on the main thread; a call from any other thread
        // re-posts itself there and returns.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { runOnUiThread(this::restoreScene); return; }
        if (previousScene.equals("gameScene") && gameScenes[gameSceneIndex] != null) {
            mEngine.setScene(gameScenes[gameSceneIndex]);
            currentScene = "gameScene";
        } else {
            // Level select is refreshed before it is shown, then updateAdVisibility runs after
            // currentScene is set so its scene check passes.
            optionsScene.refresh();
            mEngine.setScene(optionsScene);
            currentScene = "optionsScene";
            updateAdVisibility();
        }
    }

    /** The advert step between scenes: the advert scene, a full-screen ad when one is due, then restoreScene. */
    public void showGameOverAd() {
        // The advert scene is shown first and currentScene marks it, which is what
        // showHomeAdIfReady checks before showing a house ad.
        mEngine.setScene(inGameScene);
        currentScene = "loadingInGameScene";
        sceneChangeCount++;
        long now = System.currentTimeMillis();
        if (adsEnabled && now - lastAdTime >= adIntervalMillis) {
            // Picks the first available network in a fixed order, each gated by its own removal
            // flag: action 0, then Unity's loaded video as 1, then the Yandex interstitial as 2,
            // or -1 when none is ready.
            int action = rewardedAdLoaderHolder != null && !adsRemoved ? 0
                : unityAdLoaded && !rewardedAdsRemoved ? 1
                : yandexInterstitialAd != null && !interstitialAdsRemoved ? 2 : -1;
            if (action >= 0) {
                // The Unity video is consumed once chosen, so its flag is cleared and showVideoAd
                // must load another before it can be picked again.
                unityAdLoaded &= action != 1;
                lastAdTime = now;
                runOnUiThread(new UiActionRunnable(this, action));
                // Returning here skips the delayed thread; leaving the advert scene is then up to
                // the ad action and its close.
                return;
            }
        }
        // No ad was due or ready: the delayed thread receives the current time and moves the
        // player on later.
        new DelayedStartThread(this, now).start();
    }

    public void showHomeAdIfReady() {
        // At most one house ad per adIntervalMillis (DelayedStartThread stamps lastAdTime right after this call).
        if (promoScene == null || !currentScene.equals("loadingInGameScene") || System.currentTimeMillis() - lastAdTime < adIntervalMillis) return;
        // The promo scene's views change on the UI thread; the fetched house ad wins over the
        // offline image, and with neither nothing shows.
        runOnUiThread(() -> {
            if (promoScene.adOverlay.shown) {
                promoScene.showOnlineAd();
                promoScene.pulseScale();
            } else if (promoScene.adOverlay.promoImage != null) {
                promoScene.showOfflineAd();
                promoScene.pulseScale();
            }
        });
    }

    public void showOptionsScene() {
        // previousScene set to optionsScene makes restoreScene end on level select once the advert
        // step finishes.
        optionsScene.setScenes(pendingScenes);
        previousScene = "optionsScene";
        showGameOverAd();
    }

    public void onGameStartAds() {
        new DelayedTaskThread(this, 2).start();
        new DelayedTaskThread(this, 3).start();
    }

    public void saveConsentResult(String result) {
        // Uses preferences directly, so preferences must already be set, for example by an earlier
        // savePreferences call.
        preferences.edit().putString("consentResult", result).commit();
    }

    /** Starts the ad SDKs once ads may be requested: Google Mobile Ads, Unity Ads, Yandex. */
    public void initAdsConfiguration() {
        if (adsStarted) return;
        adsStarted = true;
        new Thread(new AdsInitTask(this, 1)).start();
        UnityAds.initialize(this, UNITY_GAME_ID, false, new AdsInitListener(this));
        com.yandex.mobile.ads.common.MobileAds.initialize(this, new app.menu.AdListener(this, 0));
    }

    public void initHomeBanner() {
        // adVisible guards the loader thread, so repeated calls start at most one banner load.
        if (homeScene != null && !homeScene.adVisible) {
            homeScene.adVisible = true;
            new app.ads2.BannerLoaderThread(homeScene, 0).start();
        }
    }

    public boolean hasAdsToShow() {
        // True when any one network has an ad ready and that network's ads are not removed.
        return (admobInterstitial != null && !adsRemoved) || (unityAdsLoaded && !rewardedAdsRemoved)
            || (yandexRewardedAd != null && yandexRewardedLoaded && !interstitialAdsRemoved);
    }

    /** The AdMob banner, and the AdMob full-screen ad once a request has been built. */
    public void loadBannerAd() {
        // The banner view is created, hidden and attached once; later calls only reach the posted
        // step.
        if (topBannerAd == null) {
            topBannerAd = new j1.g_2(this);
            topBannerAd.setAdListener(new AdListenerAdapter(this, 0));
            topBannerAd.setVisibility(View.GONE);
            adContainer.addView(topBannerAd);
        }
        // Posted: at start-up AdsInitTask builds the request only after this call.
        adContainer.post(() -> {
            // When interstitialBannerLoader is still null at that point, no full-screen ad is
            // requested.
            if (interstitialBannerLoader != null) {
                com.google.android.gms.internal.ads.Ca.load(this, ADMOB_REWARDED_ID, interstitialBannerLoader, new app.pistol.scene.AdListener(this, 0));
            }
        });
    }

    public void loadInterstitialAd() {
        // Does nothing until interstitialBannerLoader has been set.
        if (interstitialBannerLoader != null) {
            com.google.android.gms.internal.ads.kd.load(this, ADMOB_INTERSTITIAL_ID, interstitialBannerLoader, new AdLoadCallback(this, 0));
        }
    }

    /** A new Yandex rewarded ad. */
    public void loadRewardedAd() {
        // The loader and its listener are created once and reused for each request.
        if (yandexRewardedLoader == null) {
            yandexRewardedLoader = new RewardedAdLoader(this);
            yandexRewardedLoader.setAdLoadListener(new app.menu.AdListener(this, 0));
        }
        // Cleared before the request so hasAdsToShow reports no Yandex ad until a new one has
        // loaded.
        yandexRewardedLoaded = false;
        yandexRewardedLoader.loadAd(new AdRequestConfiguration.Builder(YANDEX_REWARDED_ID).build());
    }

    /** Prepares Unity's "rewardedVideo" placement; TaskRunnable 14 shows it. */
    public void showRewardedAd() {
        // Cleared first so hasAdsToShow does not count an earlier ad while the new one loads.
        unityAdsLoaded = false;
        UnityAds.load("rewardedVideo", new MainActivityCallbacks(this, 10));
    }

    public void showUnityBanner() {
        if (bannerView == null) {
            bannerView = new BannerView(this, "banner");
            bannerView.setListener(new app.menu.AdListener(this, 0));
            bannerView.setVisibility(View.GONE);
            adContainer.addView(bannerView);
        }
        // Each call requests a fresh banner for the same reused view.
        bannerView.load();
    }

    /** Prepares Unity's "video" placement, shown by the advert step. */
    public void showVideoAd() {
        // Cleared first, so showGameOverAd does not pick action 1 until the new video has loaded.
        unityAdLoaded = false;
        UnityAds.load("video", new app.menu.AdListener(this, 9));
    }

    public void showYandexBanner() {
        // Before Yandex is initialized the request is only recorded in bannerRequested and nothing
        // is loaded.
        if (!yandexInitialized) {
            bannerRequested = true;
            return;
        }
        if (yandexBannerAd == null) {
            yandexBannerAd = new BannerAdView(this);
            yandexBannerAd.setAdUnitId(YANDEX_BANNER_ID);
            yandexBannerAd.setBannerAdEventListener(new MainActivityCallbacks(this, 0));
            yandexBannerAd.setVisibility(View.GONE);
            adContainer.addView(yandexBannerAd);
        }
        yandexBannerAd.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
    }

    public void showYandexInterstitial() {
        if (!yandexInitialized) {
            interstitialRequested = true;
            return;
        }
        if (yandexInterstitialLoader == null) {
            yandexInterstitialLoader = new InterstitialAdLoader(this);
            yandexInterstitialLoader.setAdLoadListener(new MainActivityCallbacks(this, 16));
        }
        // Cleared before each request so a stale loaded flag is never reported during a new load.
        yandexInterstitialLoaded = false;
        yandexInterstitialLoader.loadAd(new AdRequestConfiguration.Builder(interstitialAdUnitId).build());
    }

    public void showYandexRewarded() {
        // As with the banner, an early call only records rewardedRequested.
        if (!yandexInitialized) {
            rewardedRequested = true;
            return;
        }
        loadRewardedAd();
    }

    /** Logs one analytics event with one string value, when analytics is allowed. */
    public void logEvent(String event, String value) {
        // With no analytics instance every event is dropped silently.
        if (firebaseAnalytics == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(event, bundle);
    }

    public void trackEvent(String event, String value) {
        logEvent(event, value);
    }

    public void logAnalytics(String event, String value) {
        logEvent(event, value);
    }

    /**
     * Opens the store page of pkg with campaign as referrer. Returns the configured direct button
     * mode when the store app opens it, -1 or -2 for the web page, -4 when nothing opened.
     */
    public int openStoreWithCampaign(String pkg, String campaign) {
        // The campaign is appended unencoded after an already encoded utm_source prefix, so it
        // reaches the store as that parameter's value.
        String referrer = "&referrer=utm_source%3D" + campaign;
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg + referrer));
        // Restricting to the Play Store package means the resolve check fails when that app is
        // absent and the web page is tried instead.
        market.setPackage("com.android.vending");
        try {
            if (getPackageManager().queryIntentActivities(market, 0).size() > 0) {
                startActivity(market);
                return adStateCounter;
            }
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg + referrer));
            if (getPackageManager().queryIntentActivities(web, 65536).size() > 0) {
                startActivity(web);
                return -1;
            }
            // Even with no resolver reported the web intent is started; if that throws, the catch
            // returns -4 instead of -2.
            startActivity(web);
            return -2;
        } catch (Exception e) {
            return -4;
        }
    }

    public int openStoreHome(String pkg, String appName) {
        return openStoreWithCampaign(pkg, appName);
    }

    public int openStoreHomeBanner(String pkg, String tag) {
        return openStoreWithCampaign(pkg, tag);
    }

    public void openStore(String pkg, String campaign) {
        openStoreWithCampaign(pkg, campaign);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the main menu opens the exit dialog and consumes the key; on every other scene
        // the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentScene.equals("startScene")) {
            new app.dialog.ExitController(this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
