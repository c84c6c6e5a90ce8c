/*
 * One class implements the engine timer, texture stream opener, consent and ad SDK callbacks for
 * MainActivity. Each instance holds the activity and an index fixed at construction, which chooses
 * the asset that open() streams and whether onAdFailedToLoad acts. The main path is onTimePassed,
 * which reads preferences, loads textures, font, sound and atlases, and builds the scenes. It then
 * starts the promo and banner loaders and either defers the start or shows the start scene and the
 * feedback prompt. The other callbacks write shared activity fields such as consent flags, loaded
 * ads, blockLevelUnlocked and lastInterstitialTime.
 */
package app.pistol.scene;

import android.os.Vibrator;

import app.ads.TypedDelegate;
import app.ads2.AdManager;
import app.ads2.AdWorker;
import app.ads2.BannerLoaderThread;
import app.ads2.PromoScreen;
import app.game.scene.BaseGameScene;
import app.menu.AdListener;
import app.menu.FeedbackPopup;

import com.privanex.pistol.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public final class MainActivityCallbacks implements IInputStreamOpener, IUnityAdsLoadListener, IUnityAdsShowListener, ITimerCallback, h2.c_2, h2.d_2, InterstitialAdLoadListener, BannerAdEventListener, RewardedAdEventListener {
    public final MainActivity activity;
    /**
     * Selects behaviour per instance. For example, index 12 makes open() stream gfx/fblogo.png,
     * index 16 lets onAdFailedToLoad start the promo loader, and an index not listed in open()
     * streams gfx/magicwand.png.
     */
    public final int index;
    public MainActivityCallbacks(MainActivity activity,int index){
        this.index = index;
        this.activity = activity;
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    private final void handleRequestError(AdRequestError adError) {
    }

    /**
     * Whatever error arrives, consentReady is set. The consent flow in d() sends its no-form error
     * here through an instance with index 15.
     */
    @Override
    public void a(V4.t_2 adError) {
        activity.consentReady = true;
    }

    /**
     * Shows a consent form only when consentInfo.c.c holds a value, consentInfo.d() returns true,
     * and the stored consent_status int equals 2. In every other case it sets consentPending and
     * returns.
     */
    @Override
    public void d() {
        MainActivity activity = this.activity;
        boolean formAvailable = activity.consentInfo.c.c.get() != null;
        boolean consentRequired;
        if (formAvailable) {
            W1.Q_2 consentInfo = activity.consentInfo;
            if (consentInfo.d()) {
                consentRequired = consentInfo.a.b.getInt("consent_status", 0) == 2;
            } else {
                consentRequired = false;
            }
        } else {
            consentRequired = false;
        }
        // Example: on a fresh install, consent_status reads as the default 0, which is not 2, so
        // consentRequired stays false and only consentPending is set.
        if (!consentRequired) {
            activity.consentPending = true;
            return;
        }

        // Set before the form is built. onTimePassed checks formOpened to defer the start scene
        // while this flow is running.
        activity.formOpened = true;

        // Success goes to an AdListener with index 14. Failure goes to a new instance of this
        // class with index 15, whose a() marks consent ready.
        AdListener successCallback = new AdListener(activity, 14);
        MainActivityCallbacks failureCallback = new MainActivityCallbacks(activity, 15);

        W1.l_2 consentForm = (W1.l_2) ((W1.L_2) W1.c_2.b(activity).f).zza();
        W1.y_2.a();
        W1.m_2 loadedForm = (W1.m_2) consentForm.c.get();
        // With no loaded form, the failure callback receives code 3 and the message, and the
        // method returns with formOpened still true.
        if (loadedForm == null) {
            failureCallback.a(new W1.P(3, "No available form can be built.").a());
            return;
        }

        W1.d_2 formFactory = (W1.d_2) consentForm.a.zza();
        W1.c_2 dialog = formFactory.a;
        W1.L_2 loader = W1.L_2.a(new H0.f_2((H0.f_2) dialog.c, 19));
        H0.f_2 formHolder = new H0.f_2(loadedForm, 20);
        TypedDelegate formCallback = new TypedDelegate(21);
        W1.L_2 callback = W1.L_2.a(new o1.o_2((H0.f_2) dialog.c, (W1.L_2) dialog.e, loader, (W1.L_2) dialog.d, formHolder, new T1.h(14, loader, new N0.D0_2((H0.f_2) dialog.c, loader, (W1.L_2) dialog.g, (W1.f_2) dialog.i, formCallback, (W1.L_2) dialog.d))));
        // The check throws if target was already set, so this delegate is wired to the callback
        // exactly once.
        if (((W1.L_2) formCallback.target) != null) {
            throw new IllegalStateException();
        }
        formCallback.target = callback;
        W1.j_2 formGenerator = (W1.j_2) formCallback.zza();
        formGenerator.b(successCallback, failureCallback);
    }


    @Override
    public void onImpression(ImpressionData impressionData) {
    }

    /**
     * Each reward raises blockLevelUnlocked by one and saves it straight away through
     * savePreferences.
     */
    @Override
    public void onRewarded(Reward reward) {
        activity.blockLevelUnlocked++;
        activity.savePreferences();
    }

    /**
     * Keeps the loaded interstitial and flags it as ready for later showing.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.yandexInterstitialAd = interstitialAd;
        activity.interstitialLoaded = true;
    }

    /**
     * Banner load completion: the view is hidden (8 is View.GONE), the banner is marked loaded,
     * and pending scenes are shown. If the activity was destroyed during loading, the banner is
     * then destroyed.
     */
    @Override
    public void onAdLoaded() {
        activity.yandexBannerAd.setVisibility(8);
        activity.bannerLoaded = true;
        MainActivity.showPendingScenes(activity);
        if (activity.isDestroyed() && activity.yandexBannerAd != null) {
            activity.yandexBannerAd.destroy();
        }
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        MainActivity mainActivity = this.activity;
        // The timer handler is unregistered first, so this whole start-up runs once per timer.
        MainActivity.getEngineO(mainActivity).unregisterUpdateHandler(pTimerHandler);
        // Defaults apply when a key is absent. On a fresh install, sound, vibration and ads are
        // on, infinityBullets is off, and consentChoice is 0, which later sends the start down the
        // deferred branch.
        activity.preferences = mainActivity.getPreferences(0);
        activity.alertShownCount= activity.preferences.getInt("alertShowen", 0);
        activity.feedbackShown=activity.preferences.getBoolean("feedbackShown", false);
        activity.soundEnabled=activity.preferences.getBoolean("soundEnabled", true);
        activity.vibrationEnabled=activity.preferences.getBoolean("vibrationEnabled", true);
        activity.infinityBullets=activity.preferences.getBoolean("infinityBullets", false);
        activity.consentChoice=activity.preferences.getInt("consentMode", 0);
        activity.blockLevelUnlocked = activity.preferences.getInt("blockLevelUnlocked", 0);
        activity.fingerClicked =activity.preferences.getBoolean("fingerClicked", false);
        activity.adsEnabled =activity.preferences.getBoolean("showads", true);
        activity.vertexBufferManager = mainActivity.getVertexBufferObjectManager();
        // Analytics, remote config and ads start-up (TaskRunnable 11) need the values just read.
        new DelayedTaskThread(activity, 0).start();
        // Each BitmapTexture pulls its bitmap from the open() of the opener passed in, either this
        // class or AdListener chosen by index. For example, index 12 gives gfx/fblogo.png, which
        // becomes facebookRegion, and index 4 gives gfx/smoke.png, which becomes textureRegion14.
        try {
            ITexture facebookLogoTexture = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 12));
            ITexture instaLogoTexture = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 14));
            ITexture rateLogoTexture = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 19));
            ITexture vertexBufferManager = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 20));
            ITexture magicWandGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 20));
            ITexture policeSirenGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 21));
            ITexture puppyGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 0));
            ITexture mafiaGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 1));
            ITexture airhornGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 1));
            ITexture assetManager = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 2));
            ITexture whistleGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 2));
            ITexture tganalit = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 3));
            ITexture analitGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 3));
            ITexture infoGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 4));
            ITexture fileTextBuffer = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 4));
            ITexture videoadGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 5));
            ITexture creditsGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 5));
            ITexture pencilGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 6));
            ITexture lockadGfx = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 6));
            ITexture enviar = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 7));
            ITexture menuItemIcons = new BitmapTexture(mainActivity.getTextureManager(), new MainActivityCallbacks(mainActivity, 7));
            ITexture buttonsGfx = new BitmapTexture(mainActivity.getTextureManager(), new AdListener(mainActivity, 8));
            // All twenty-two textures are created first, then all are loaded, and only after that
            // are their regions extracted.
            facebookLogoTexture.load();
            instaLogoTexture.load();
            rateLogoTexture.load();
            vertexBufferManager.load();
            magicWandGfx.load();
            policeSirenGfx.load();
            puppyGfx.load();
            mafiaGfx.load();
            airhornGfx.load();
            assetManager.load();
            whistleGfx.load();
            tganalit.load();
            analitGfx.load();
            infoGfx.load();
            fileTextBuffer.load();
            videoadGfx.load();
            creditsGfx.load();
            pencilGfx.load();
            lockadGfx.load();
            enviar.load();
            menuItemIcons.load();
            buttonsGfx.load();
            // Each region spans the whole texture it is extracted from.
            activity.facebookRegion = TextureRegionFactory.extractFromTexture(facebookLogoTexture);
            activity.instaRegion = TextureRegionFactory.extractFromTexture(instaLogoTexture);
            activity.rateRegion = TextureRegionFactory.extractFromTexture(rateLogoTexture);
            activity.chainsawRegion = TextureRegionFactory.extractFromTexture(vertexBufferManager);
            activity.textureRegion4 = TextureRegionFactory.extractFromTexture(magicWandGfx);
            activity.textureRegion5 = TextureRegionFactory.extractFromTexture(policeSirenGfx);
            activity.textureRegion6 = TextureRegionFactory.extractFromTexture(puppyGfx);
            activity.textureRegion7 = TextureRegionFactory.extractFromTexture(mafiaGfx);
            activity.textureRegion8 = TextureRegionFactory.extractFromTexture(airhornGfx);
            activity.textureRegion9 = TextureRegionFactory.extractFromTexture(assetManager);
            activity.textureRegion10 = TextureRegionFactory.extractFromTexture(whistleGfx);
            activity.textureRegion11 = TextureRegionFactory.extractFromTexture(tganalit);
            activity.textureRegion12 = TextureRegionFactory.extractFromTexture(analitGfx);
            activity.textureRegion13 = TextureRegionFactory.extractFromTexture(infoGfx);
            activity.textureRegion14 = TextureRegionFactory.extractFromTexture(fileTextBuffer);
            activity.textureRegion15 = TextureRegionFactory.extractFromTexture(videoadGfx);
            activity.textureRegion16 = TextureRegionFactory.extractFromTexture(creditsGfx);
            activity.textureRegion17 = TextureRegionFactory.extractFromTexture(pencilGfx);
            activity.textureRegion18 = TextureRegionFactory.extractFromTexture(lockadGfx);
            activity.textureRegion19 = TextureRegionFactory.extractFromTexture(enviar);
            activity.textureRegion20 = TextureRegionFactory.extractFromTexture(menuItemIcons);
            activity.textureRegion21 = TextureRegionFactory.extractFromTexture(buttonsGfx);
            // The levels read the smoke image as their particles, the rectangle as their 10x10 and bar sprites.
            activity.textureRegion = activity.ammoRegion = activity.cartridgeRegion = activity.casingRegion = activity.debrisTexture = activity.effectRegion = activity.explosionRegion = activity.flashRegion
                = activity.magazineRegion = activity.muzzleTexture = activity.projectileRegion = activity.smokeRegion = activity.smokeTexture = activity.spriteRegion = activity.sharedRegion = activity.textureRegion14;
            activity.barRegion = activity.blankRegion = activity.pixelRegion = activity.defaultRegion = activity.emptyRegion = activity.transparentRegion = activity.dotRegion = activity.glowRegion
                = activity.overlayRegion = activity.buttonRegion = activity.backgroundRegion = activity.textureRegion15;
            activity.iconRegion = activity.textureRegion18;
            // A 1024x1024 atlas with premultiplied-alpha bilinear filtering holds the glyphs of
            // the 100-point IMPACT font, which is loaded before use.
            BitmapTextureAtlas fontAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            activity.font = FontFactory.createFromAsset(activity.getFontManager(), fontAtlas, mainActivity.getAssets(), "gfx/IMPACT.TTF", 100.0f, true, -1);
            activity.font.load();
            // The same Sound object goes into both soundEffect and SoundEffect. CycleButtonSprite
            // plays soundEffect only when it is non-null.
            activity.soundEffect = activity.SoundEffect = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mfx/predohranitel.ogg");
        } catch (IOException e) {
            Debug.e(e);
        } catch (Exception ignored) {
        }
        // Two slots each for the two animated weapon sheets: an atlas, a plain region and a tiled
        // region.
        activity.textureAtlases = new BuildableBitmapTextureAtlas[2];
        activity.textureRegions = new ITextureRegion[2];
        activity.tiledRegions = new ITiledTextureRegion[2];

        // The sheet is packed into a 2048x2048 atlas with the BlackPawn builder and loaded. It is
        // then cut as a 4-column by 4-row grid, giving 16 tiles.
        activity.textureAtlases[0] = new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
        activity.textureRegions[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.textureAtlases[0], mainActivity.getAssets(), "gfx/animatedweapons.png");
        try {
            activity.textureAtlases[0].build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            activity.textureAtlases[0].load();
            activity.tiledRegions[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.textureAtlases[0], mainActivity.getAssets(), "gfx/animatedweapons.png", 4, 4);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        activity.textureAtlases[1] = new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
        activity.textureRegions[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.textureAtlases[1], mainActivity.getAssets(), "gfx/animatedweapons2.png");
        try {
            activity.textureAtlases[1].build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            activity.textureAtlases[1].load();
            activity.tiledRegions[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.textureAtlases[1], mainActivity.getAssets(), "gfx/animatedweapons2.png", 4, 4);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Same pattern for the lock-video image in a 512x256 atlas, cut as 2 columns by 1 row,
        // which gives two frames in tiledRegion.
        activity.textureAtlas = new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(), 512, 256, TextureOptions.DEFAULT);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.textureAtlas, mainActivity.getAssets(), "gfx/lockVideo.png");
        try {
            activity.textureAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            activity.textureAtlas.load();
            activity.tiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.textureAtlas, mainActivity.getAssets(), "gfx/lockVideo.png", 2, 1);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        activity.pendingScenes.add(activity.textureRegion15.getTexture());
        activity.textureAtlases[0].unload();
        activity.textureAtlases[1].unload();
        activity.textureAtlas.unload();
        activity.startScene = new MainMenuScene(activity);
        activity.inGameScene = new AdvertisingScene(activity);
        activity.promoScene = new PromoScene(activity);
        activity.optionsScene = new LevelSelectScene(activity);
        // The array is sized by maxLevel, and every slot starts null.
        activity.gameScenes = new BaseGameScene[activity.maxLevel];

        // The promo loader starts only when promoRequested or startSceneReady is true and the
        // overlay is neither shown nor loading. Setting loading to true before starting the
        // AdWorker makes later checks, such as onAdFailedToLoad with index 16, skip a second
        // start.
        if (activity.promoRequested && activity.promoScene != null && !activity.promoScene.adOverlay.shown && !activity.promoScene.adOverlay.loading) {
            try {
                PromoScreen promoScreen = activity.promoScene.adOverlay;
                promoScreen.shown = false;
                promoScreen.loading = true;
                AdWorker vanga = new AdWorker(promoScreen, 0);
                vanga.start();
            } catch (Exception e) {
            }
        } else if (activity.startSceneReady && activity.promoScene != null && !activity.promoScene.adOverlay.shown && !activity.promoScene.adOverlay.loading) {
            try {
                PromoScreen promoScreen = activity.promoScene.adOverlay;
                promoScreen.shown = false;
                promoScreen.loading = true;
                AdWorker vigaQueen = new AdWorker(promoScreen, 0);
                vigaQueen.start();
            } catch (Exception e) {
            }
        }
        // Orientation and saved width go to the overlay whether or not a loader was started.
        activity.promoScene.adOverlay.applyOrientation(activity.orientation);
        activity.promoScene.adOverlay.screenWidth = activity.savedWidth;
        // Home-scene ad manager, built with the font, textureRegion15 and an index 8 callback, and
        // set to the mode given by startSceneIndex.
        activity.homeScene = new AdManager(activity, activity.font, activity.textureRegion15, new MainActivityCallbacks(activity, 8));
        activity.homeScene.setAdMode(activity.startSceneIndex);
        if (activity.showAdOnStart) {
            AdManager homeScene = activity.homeScene;
            // adVisible guards against starting more than one banner loader thread for the home
            // scene.
            if (!homeScene.adVisible) {
                homeScene.adVisible = true;
                new BannerLoaderThread(homeScene, 0).start();
            }
        }
        activity.vibrator = (Vibrator) activity.getSystemService("vibrator");
        // Without a stored consent choice, an open consent form or permission to request ads, start is deferred
        if (activity.consentChoice == 0 || activity.formOpened || (activity.consentInfo != null && !activity.consentInfo.a())) {
            new MainActivityDelayTask(this, 0).start();
            return;
        }
        // Switching scenes comes first. Only then are the splash texture unloaded and the loading
        // scene stripped of modifiers, touch areas, handlers and listeners, after which both
        // references are dropped and a collection is requested.
        MainActivity.getEngineA(activity).setScene(activity.startScene);
        activity.currentScene = "startScene";
        activity.splashRegion.getTexture().unload();
        activity.splashRegion = null;
        if (activity.loadingScene != null) {
            activity.loadingScene.setIgnoreUpdate(true);
            activity.loadingScene.clearEntityModifiers();
            activity.loadingScene.clearTouchAreas();
            activity.loadingScene.clearUpdateHandlers();
            activity.loadingScene.setOnSceneTouchListener(null);
            activity.loadingScene.setOnAreaTouchListener(null);
            activity.loadingScene = null;
        }
        System.gc();
        // Once feedback has been shown, only ad visibility is updated from then on.
        if (activity.feedbackShown) {
            activity.updateAdVisibility();
            return;
        }
        // The prompt is skipped while the count is above 0, or when no network is present, and the
        // count drops by one and is saved. Example: 2 becomes 1 and then 0 over two launches, and
        // the next launch with network prompts. Offline at 0, the count goes to -1, which still
        // prompts on the next online launch.
        if (activity.alertShownCount > 0 || !activity.isNetworkAvailable()) {
            activity.alertShownCount--;
            activity.savePreferences();
            activity.updateAdVisibility();
            return;
        }
        activity.feedbackRequested = true;
        // Without the own review window, the prompt flow goes to the delay task with index 1 instead of a
        // popup.
        if (activity.showMyReviewWindow) {
            // Resetting the count to 2 skips the prompt on the next two launches that reach this
            // check.
            activity.alertShownCount = 2;
            activity.hideAdBanners();
            activity.currentScene = "alertDialogScene";
            MainActivity activityT = activity;
            // The popup is built over the scene currently on the engine, using alertLevel and an
            // AdListener with index 10. It is attached to that scene after the banners are hidden
            // and currentScene is set to alertDialogScene.
            FeedbackPopup popup = new FeedbackPopup(activityT, activityT.font, activity.textureRegion15, MainActivity.getEngineG(activity).getScene(), activity.alertLevel, new AdListener(activity, 10));

            MainActivity editor = activity;
            MainActivity.getEngineH(editor).getScene().attachChild(popup);
        } else
            new MainActivityDelayTask(this, 1).start();
    }

    @Override
    public void onAdClicked() {
        switch (this.index) {

        }
    }

    @Override
    public void onAdShown() {
    }
    /**
     * The failed rewarded ad has its listener detached and is dropped before a new one is
     * requested, so the old ad's events no longer reach the activity.
     */
    @Override
    public void onAdFailedToShow(AdError adError) {
        if (activity.yandexRewardedAd != null) {
            activity.yandexRewardedAd.setAdEventListener(null);
            activity.yandexRewardedAd = null;
        }
        activity.loadRewardedAd();
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
    }

    /**
     * After a dismissal, a fresh rewarded ad is requested and the dismissal time is stored in
     * lastInterstitialTime. The options scene is then told the ad has finished.
     */
    @Override
    public void onAdDismissed() {
        if (activity.yandexRewardedAd != null) {
            activity.yandexRewardedAd.setAdEventListener(null);
            activity.yandexRewardedAd = null;
        }
        activity.loadRewardedAd();

        activity.lastInterstitialTime = System.currentTimeMillis();
        activity.optionsScene.onAdFinished();
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // Only the instance with index 16 reacts. It starts the promo loader under the same
        // idle-overlay check used at start-up, and every other index does nothing.
        switch (this.index) {
            case 16:

                if (activity.promoScene != null && !activity.promoScene.adOverlay.shown && !activity.promoScene.adOverlay.loading) {

                    try {
                        PromoScreen promoScreen = activity.promoScene.adOverlay;
                        promoScreen.shown = false;
                        promoScreen.loading = true;
                        AdWorker vanga = new AdWorker(promoScreen, 0);
                        vanga.start();
                    } catch (Exception e) {
                    }
                }
                break;
            default:
        }

    }

    @Override
    public InputStream open() throws IOException {
        InputStream file;
        // Example: index 3 returns gfx/stungun.png. Any index without its own case, such as 8 or
        // 21, falls to the default and returns gfx/magicwand.png.
        switch (this.index) {
            default:
                file = this.activity.getAssets().open("gfx/magicwand.png");
                break;
            case 0:
                file = this.activity.getAssets().open("gfx/whistle.png");
                break;
            case 1:
                file = this.activity.getAssets().open("gfx/airhorn.png");
                break;
            case 2:
                file = this.activity.getAssets().open("gfx/policesiren.png");
                break;
            case 3:
                file = this.activity.getAssets().open("gfx/stungun.png");
                break;
            case 4:
                file = this.activity.getAssets().open("gfx/smoke.png");
                break;
            case 5:
                file = this.activity.getAssets().open("gfx/info.png");
                break;
            case 6:
                file = this.activity.getAssets().open("gfx/videoad.png");
                break;
            case 7:
                file = this.activity.getAssets().open("gfx/credits.png");
                break;
            case 12:
                file = this.activity.getAssets().open("gfx/fblogo.png");
                break;
            case 14:
                file = this.activity.getAssets().open("gfx/insta.png");
                break;
            case 19:
                file = this.activity.getAssets().open("gfx/rate.png");
                break;
            case 20:
                file = this.activity.getAssets().open("gfx/chainsaw.png");
                break;
        }
        return file;
    }
    @Override
    public void onLeftApplication() {
    }
    @Override
    public void onReturnedToApplication() {
    }

    /**
     * Only records that a Unity ad is loaded; nothing is shown here.
     */
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        activity.unityAdsLoaded = true;
    }

    /**
     * When Unity fails to load, the Yandex interstitial is tried instead.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String e) {
        activity.showYandexInterstitial();

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The block unlock is granted only for COMPLETED. Any completion state still records the
        // time and notifies the options scene.
        if (unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            activity.blockLevelUnlocked++;
            activity.savePreferences();
        }
        activity.lastInterstitialTime = System.currentTimeMillis();
        activity.optionsScene.onAdFinished();

        // rewardShowing is cleared before showRewardedAd is called again.
        activity.rewardShowing = false;
        activity.showRewardedAd();
    }
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String errMsg) {
    }



}
