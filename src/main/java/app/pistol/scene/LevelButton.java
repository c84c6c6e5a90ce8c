/*
 * Turns a tap on a level tile into a running level. The constructor picks the tile's artwork from
 * the selecting scene's activity. On a press, onAreaTouched shows the activity's loading scene and
 * restarts its bar modifier. It then builds the level scene for levelIndex into the activity's
 * gameScenes array. Cases 16 to 18 assemble their scenes inline, sprite by sprite. Afterwards it
 * syncs toggle visuals with the activity flags, updates ad and scene bookkeeping, and starts a
 * background thread; preDraw turns on GL dithering for the tile.
 */
package app.pistol.scene;

import android.util.DisplayMetrics;

import com.privanex.pistol.MainActivity;

import app.game.scene.ActionSprite;
import app.game.scene.BackdropSprite;
import app.game.scene.BackgroundSprite;
import app.game.scene.BaseGameScene;
import app.game.scene.DitherBackSprite;
import app.game.scene.DitherOverlaySprite;
import app.game.scene.DitherSprite;
import app.game.scene.DitheredFrame;
import app.game.scene.DitheredOverlay;
import app.game.scene.DitheredPanel;
import app.game.scene.DitheredSprite;
import app.game.scene.ArmButton;
import app.game.scene.DitheredPanel2;
import app.game.scene.ForegroundSprite;
import app.game.scene.FrameSprite;
import app.game.scene.GameLevel;
import app.game.scene.GameScene;
import app.game.scene.FrameSprite2;
import app.game.scene.HudSprite;
import app.game.scene.MusicToggleSprite;
import app.game.scene.SlideSprite;
import app.game.scene.PanelSprite;
import app.game.scene.PressHoldSprite;
import app.game.scene.ResetButtonSprite;
import app.game.scene.RestartButtonSprite;
import app.game.scene.ScaledSprite;
import app.game.scene.ShakeSprite;
import app.game.scene.ShootScene;
import app.game.scene.SoundToggleButton;
import app.game.scene.SoundToggleSprite;
import app.game.scene.StartButtonSprite;
import app.game.scene.StepMoveModifier;
import app.game.scene.TileToggleSprite;
import app.game.scene.ToggleSprite;
import app.game.scene.ToggleVisibilitySprite;
import app.game.scene.TouchIgnoringSprite;
import app.game.scene.VisibilityToggleSprite;
import app.game.scene.WideSprite;
import app.util.GameUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One tappable 140 by 140 tile on the level selection scene, bound to a single level index; all
 * its behaviour runs through the owning scene's activity, whose shared fields it both reads and
 * overwrites.
 */
public final class LevelButton extends AnimatedSprite {

    /**
     * Scene that created the tile; its activity supplies textures, the vertex buffer manager and
     * every piece of shared game state written on a press.
     */
    public final LevelSelectScene owner;
    /**
     * Index of the level this tile starts; it selects both the texture sheet and the switch
     * branch, so it must lie in 0..18 or a press ends in an exception after the loading screen is
     * already shown.
     */
    public final int levelIndex;

    public LevelButton(LevelSelectScene owner, float x, float y, int levelIndex) {
        // Integer division chooses the tiled texture region per block of sixteen levels, e.g.
        // levels 0..15 use tiledRegions[0] and levels 16..18 use tiledRegions[1]; the activity
        // must therefore hold a region for levelIndex / 16.
        super(x, y, 140.0f, 140.0f, owner.activity.tiledRegions[levelIndex / 16],
                owner.activity.vertexBufferManager);
        this.owner = owner;
        this.levelIndex = levelIndex;
    }

    /**
     * Reacts only to the down action and returns true on every path, so moves and releases on the
     * tile are also consumed and never reach touch areas behind it.
     */
    @Override
    public final boolean onAreaTouched(final TouchEvent touch, final float localX, final float localY) {
        final MainActivity mainActivity = owner.activity;
        if (touch.isActionDown()) {
            // The sound effect may be missing, so it is played only when the activity holds one.
            if (mainActivity.soundEffect != null) {
                mainActivity.soundEffect.play();
            }
            // Stores the choice in the shared gameSceneIndex that the rest of this method and
            // other code index by; the local copy is kept only for the error message in the
            // default branch.
            final int selectedIndex = mainActivity.gameSceneIndex = levelIndex;
            final AdvertisingScene levelInfo = mainActivity.inGameScene;
            // The modifier is unregistered before reset and registered again afterwards, so it
            // restarts from the beginning with the new arguments each press instead of continuing
            // a previous run or being registered twice.
            levelInfo.barFill.unregisterEntityModifier(levelInfo.barScaleModifier);

            levelInfo.barScaleModifier.reset(3.6f, 1.0f, 0.0f, 1.0f, 1.0f);
            levelInfo.barFill.registerEntityModifier(levelInfo.barScaleModifier);
            // The loading scene is made current before the level is built, because building
            // happens synchronously right here and can take a while.
            MainActivity.getEngineP(mainActivity).setScene(mainActivity.inGameScene);
            mainActivity.currentScene = "loadingInGameScene";
            // Read back from the shared field just written, so it equals levelIndex; the inline
            // branches below also use it as the array slot for the finished scene.
            final int sceneIndex = mainActivity.gameSceneIndex;
            // Build the scene for the chosen level
            switch (sceneIndex) {
                case 0:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene3(mainActivity);
                    break;
                case 1:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene2(mainActivity);
                    break;
                case 2:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene5(mainActivity);
                    break;
                case 3:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene10(mainActivity);
                    break;
                case 4:
                    // Fully qualified because the single-type import of app.game.scene.GameScene
                    // shadows this package's own GameScene; the plain name in level 16 therefore
                    // refers to the imported class.
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new app.pistol.scene.GameScene(mainActivity);
                    break;
                case 5:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene11(mainActivity);
                    break;
                case 6:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene7(mainActivity);
                    break;
                case 7:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new PistolScene(mainActivity);
                    break;
                case 8:
                    // Levels 8, 9 and 11 share LevelScene and differ only in the integer passed to
                    // it (1, 2 and 0).
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new LevelScene(mainActivity, 1);
                    break;
                case 9:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new LevelScene(mainActivity, 2);
                    break;
                case 10:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene9(mainActivity);
                    break;
                case 11:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new LevelScene(mainActivity, 0);
                    break;
                case 12:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene4(mainActivity);
                    break;
                case 13:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene8(mainActivity);
                    break;
                case 14:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new MenuScene(mainActivity);
                    break;
                case 15:
                    mainActivity.gameScenes[mainActivity.gameSceneIndex] = new GameScene6(mainActivity);
                    break;
                case 16: {
                    final BaseGameScene[] scenes = mainActivity.gameScenes;
                    final MainActivity activity = mainActivity.mainActivity;
                    // Built from the imported GameScene, not this package's class; its fields are
                    // set one by one before any sprite is attached.
                    final GameScene scene = new GameScene(activity);
                    scene.stage = 1;
                    scene.fadeAlpha = 4.5f;
                    scene.phase = 0;
                    scene.startTime = 0L;
                    scene.elapsedTime = 10L;
                    scene.hitCount = 0;
                    scene.score = 0;
                    scene.baseY = 5.0f;
                    Background background = new Background(1.0f, 1.0f, 1.0f);
                    scene.setBackground(background);
                    scene.setOnAreaTouchTraversalFrontToBack();
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Real screen size is read so the main layer height can follow the screen's
                    // aspect ratio rather than the fixed 800 by 480 layout values.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    final int widthPixels = displayMetrics.widthPixels;
                    final int heightPixels = displayMetrics.heightPixels;
                    final int n2 = 800;
                    final int n3 = 480;
                    // Height of the three central layers: (480/800) divided by (height/width)
                    // times 390; on an 800 by 480 landscape screen that is 0.6 / 0.6 * 390 = 390,
                    // and on 1920 by 1080 it is 0.6 / 0.5625 * 390 = 416.
                    final float n4 = n3 / (float) n2 / (heightPixels / (float) widthPixels) * 390.0f;
                    // Backing sprite starts at (-400, -400) and is 1600 by 960, so it reaches well
                    // past the 800 by 480 layout area on every side; z index 0 keeps it behind
                    // everything.
                    final Sprite sprite = new Sprite(-(float) n2 / 2.0f, -(float) n2 / 2.0f, n2 * 2, n3 * 2, activity.defaultRegion, activity.vertexBufferManager);
                    scene.ringSprite = sprite;
                    sprite.setZIndex(0);
                    scene.attachChild(sprite);
                    scene.colorModifier = new ColorModifier(4.5f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                    final MainActivity mainActivity2 = scene.activity;
                    // Hidden helper sprite; it is still registered as a touch area and sits at z
                    // index 101, so the front-to-back traversal set above tests it before lower
                    // layers.
                    final SlideSprite noiseSprite = new SlideSprite(scene, mainActivity2.defaultRegion, mainActivity2.vertexBufferManager);
                    scene.touchHelper = noiseSprite;
                    noiseSprite.setVisible(false);
                    scene.attachChild(noiseSprite);
                    noiseSprite.setZIndex(101);
                    scene.registerTouchArea(noiseSprite);
                    final ArmButton shieldSprite = new ArmButton(scene, mainActivity2.defaultRegion, mainActivity2.vertexBufferManager);
                    scene.bounds = shieldSprite;
                    shieldSprite.setVisible(false);
                    scene.attachChild(shieldSprite);
                    shieldSprite.setZIndex(102);
                    scene.registerTouchArea(shieldSprite);
                    final VertexBufferObjectManager vertexBufferObjectManager = mainActivity2.vertexBufferManager;
                    // Invisible 10 by 10 sprite stored on the scene; it is attached but has no
                    // touch area.
                    final Sprite bodySprite = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, mainActivity2.defaultRegion, vertexBufferObjectManager);
                    scene.bodySprite = bodySprite;
                    bodySprite.setVisible(false);
                    scene.attachChild(bodySprite);
                    // The frame, panel and overlay share one origin and height: x = 400 - 390 =
                    // 10, y = 240 - n4 / 2, which centres them vertically; z indexes 10, 11 and 12
                    // stack them in that order.
                    final DitheredFrame ditheredFrame = new DitheredFrame(scene, n2 / 2.0f - 390.0f, n3 / 2.0f - n4 / 2.0f, n4, scene.bodyRegion, mainActivity2.vertexBufferManager);
                    scene.panel = ditheredFrame;
                    ditheredFrame.setZIndex(10);
                    scene.attachChild(ditheredFrame);
                    final DitheredPanel ditheredPanel = new DitheredPanel(scene, n2 / 2.0f - 390.0f, n3 / 2.0f - n4 / 2.0f, n4, scene.ringRegion, mainActivity2.vertexBufferManager);
                    scene.movingLayer = ditheredPanel;
                    ditheredPanel.setZIndex(11);
                    scene.attachChild(ditheredPanel);
                    // The rotation pivot's y scales with the layer height, e.g. 390 * 780 / 1024
                    // is about 297.1 when n4 is 390.
                    ditheredPanel.setRotationCenter(110.44922f, n4 * 780.0f / 1024.0f);
                    // The panel's starting position is saved before anything moves it.
                    scene.spanX = ditheredPanel.getX();
                    scene.spanY = ditheredPanel.getY();
                    final DitheredOverlay ditheredOverlay = new DitheredOverlay(scene, n2 / 2.0f - 390.0f, n3 / 2.0f - n4 / 2.0f, n4, scene.sparkRegion, scene.vertexManager);
                    scene.dragLayer = ditheredOverlay;
                    ditheredOverlay.setZIndex(12);
                    scene.attachChild(ditheredOverlay);
                    // Start position of the overlay layer, saved on the scene.
                    scene.startX = ditheredOverlay.getX();
                    scene.startY = ditheredOverlay.getY();
                    // y for the bottom toggles: 480 - 60 = 420.
                    final float n5 = n3 - 60.0f;
                    final SoundToggleButton vibrationToggle = new SoundToggleButton(scene, n5, scene.frontRegionAlt, mainActivity2.vertexBufferManager);
                    scene.vibrationToggle = vibrationToggle;
                    scene.attachChild(vibrationToggle);
                    scene.registerTouchArea(scene.vibrationToggle);
                    // The toggle starts white when vibration is on and grey (half brightness) when
                    // off; the same rule is applied again after the switch.
                    if (mainActivity2.vibrationEnabled) {
                        scene.vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
                    } else {
                        scene.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
                    }
                    // Both move modifiers have zero duration and all coordinates zero.
                    scene.dragModifier = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    scene.fallModifier = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    scene.spinModifier = new RotationStepModifier(scene, 2);
                    // Origin set 700 units up and left of the frame's centre; the hex colour
                    // string is parsed into the tint, and alpha 0 makes it start invisible.
                    final DitheredSprite ditheredSprite = new DitheredSprite(scene, ditheredFrame.getX() + ditheredFrame.getWidth() / 2.0f - 700.0f, ditheredFrame.getY() + ditheredFrame.getHeight() / 2.0f - 700.0f, scene.smokeRegion, mainActivity2.vertexBufferManager);
                    scene.handleSprite = ditheredSprite;
                    ditheredSprite.setColor(GameUtils.parseColor("dc9c41"));
                    scene.attachChild(ditheredSprite);
                    ditheredSprite.setZIndex(20);
                    ditheredSprite.setAlpha(0.0f);
                    // Alpha modifier lasting 1 second whose start and end alpha are both 1.
                    scene.fadeInModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);
                    // Same centring pattern as the sprite above with a 500 unit offset; it also
                    // starts fully transparent.
                    final DitheredPanel2 fadingOverlay = new DitheredPanel2(scene, ditheredFrame.getX() + ditheredFrame.getWidth() / 2.0f - 500.0f, ditheredFrame.getY() + ditheredFrame.getHeight() / 2.0f - 500.0f, scene.anarTextureRegion, mainActivity2.vertexBufferManager);
                    scene.overlaySprite = fadingOverlay;
                    scene.attachChild(fadingOverlay);
                    fadingOverlay.setZIndex(22);
                    fadingOverlay.setAlpha(0.0f);
                    scene.fadeOutModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);
                    final ToggleVisibilitySprite visibilityToggle = new ToggleVisibilitySprite(scene, n5, scene.backRegionAlt, scene.vertexManager);
                    scene.smokeSprite = visibilityToggle;
                    scene.attachChild(visibilityToggle);
                    scene.registerTouchArea(visibilityToggle);
                    // Full-width help layer starts hidden; with z index 20 it would draw above the
                    // central layers once shown.
                    final FrameSprite2 helpLayer = new FrameSprite2(scene, (float) scene.width, (float) n3, scene.slideTextureRegion, scene.vertexManager);
                    scene.helpLayer = helpLayer;
                    scene.attachChild(helpLayer);
                    helpLayer.setVisible(false);
                    helpLayer.setZIndex(20);
                    scene.registerUpdateHandler(new SceneUpdateHandler(scene, 11));
                    // z indexes were assigned after attaching, and the drawing order follows them
                    // only after this sort; without it children draw in attach order.
                    scene.sortChildren();
                    // The finished scene is stored only after it is fully assembled.
                    scenes[sceneIndex] = scene;
                    break;
                }
                case 17: {
                    final BaseGameScene[] scenes = mainActivity.gameScenes;
                    final MainActivity activity = mainActivity.mainActivity;
                    // Level 17 repeats the level 16 layout with a GameLevel and different sprite
                    // classes and texture regions; the positions, z indexes and derived height n8
                    // are computed the same way.
                    final GameLevel scene2 = new GameLevel(activity);
                    scene2.phase = 1;
                    scene2.delay = 4.5f;
                    scene2.pendingCount = 0;
                    scene2.startTime = 0L;
                    scene2.endTime = 10L;
                    scene2.stage = 0;
                    scene2.lives = 0;
                    scene2.baseValue = 5.0f;
                    Background background2 = new Background(1.0f, 1.0f, 1.0f);
                    scene2.setBackground(background2);
                    scene2.setOnAreaTouchTraversalFrontToBack();
                    final DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                    final int widthPixels2 = displayMetrics2.widthPixels;
                    final int heightPixels2 = displayMetrics2.heightPixels;
                    final int n6 = 800;
                    final int n7 = 480;
                    // Same aspect-ratio height as level 16: 390 on an 800 by 480 screen, about 416
                    // on 1920 by 1080.
                    final float n8 = n7 / (float) n6 / (heightPixels2 / (float) widthPixels2) * 390.0f;
                    final Sprite rightIcon = new Sprite(-(float) n6 / 2.0f, -(float) n6 / 2.0f, n6 * 2, n7 * 2, activity.defaultRegion, activity.vertexBufferManager);
                    scene2.rightIcon = rightIcon;
                    rightIcon.setZIndex(0);
                    scene2.attachChild(rightIcon);
                    scene2.colorModifier = new ColorModifier(4.5f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                    final MainActivity mainActivity4 = scene2.activity;
                    final ShakeSprite leftIcon = new ShakeSprite(scene2, mainActivity4.defaultRegion, mainActivity4.vertexBufferManager);
                    scene2.bottomBar = leftIcon;
                    leftIcon.setVisible(false);
                    scene2.attachChild(leftIcon);
                    leftIcon.setZIndex(101);
                    scene2.registerTouchArea(leftIcon);
                    final ActionSprite hud = new ActionSprite(scene2, mainActivity4.defaultRegion, mainActivity4.vertexBufferManager);
                    scene2.hud = hud;
                    hud.setVisible(false);
                    scene2.attachChild(hud);
                    hud.setZIndex(102);
                    scene2.registerTouchArea(hud);
                    final VertexBufferObjectManager vertexBufferObjectManager2 = mainActivity4.vertexBufferManager;
                    final Sprite leftIcon2 = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, mainActivity4.defaultRegion, vertexBufferObjectManager2);
                    scene2.leftIcon = leftIcon2;
                    leftIcon2.setVisible(false);
                    scene2.attachChild(leftIcon2);
                    final DitherSprite panel = new DitherSprite(scene2, n6 / 2.0f - 390.0f, n7 / 2.0f - n8 / 2.0f, n8, scene2.region1, mainActivity4.vertexBufferManager);
                    scene2.panel = panel;
                    panel.setZIndex(10);
                    scene2.attachChild(panel);
                    final PanelSprite topPanel = new PanelSprite(scene2, n6 / 2.0f - 390.0f, n7 / 2.0f - n8 / 2.0f, n8, scene2.region2, mainActivity4.vertexBufferManager);
                    scene2.topPanel = topPanel;
                    topPanel.setZIndex(11);
                    scene2.attachChild(topPanel);
                    // Same pivot rule as level 16 but with a different x; y is n8 * 780 / 1024.
                    topPanel.setRotationCenter(34.277344f, n8 * 780.0f / 1024.0f);
                    scene2.endX = topPanel.getX();
                    scene2.endY = topPanel.getY();
                    final FrameSprite frame = new FrameSprite(scene2, n6 / 2.0f - 390.0f, n7 / 2.0f - n8 / 2.0f, n8, scene2.region3, scene2.vertexManager);
                    scene2.frame = frame;
                    frame.setZIndex(12);
                    scene2.attachChild(frame);
                    scene2.startX = frame.getX();
                    scene2.startY = frame.getY();
                    final float n9 = n7 - 60.0f;
                    final SoundToggleSprite vibrationToggle2 = new SoundToggleSprite(scene2, n9, scene2.frontRegionAlt, mainActivity4.vertexBufferManager);
                    scene2.vibrationToggle = vibrationToggle2;
                    scene2.attachChild(vibrationToggle2);
                    scene2.registerTouchArea(scene2.vibrationToggle);
                    // Vibration toggle tint follows the same white or grey rule as level 16.
                    if (mainActivity4.vibrationEnabled) {
                        scene2.vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
                    } else {
                        scene2.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
                    }
                    scene2.moveIn = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    scene2.moveOut = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    scene2.stats = new RotationStepModifier(scene2, 3);
                    // Offset 700 units from the panel's centre and hidden with alpha 0 until a
                    // modifier changes it.
                    final BackdropSprite backdrop = new BackdropSprite(scene2, panel.getX() + panel.getWidth() / 2.0f - 700.0f, panel.getY() + panel.getHeight() / 2.0f - 700.0f, scene2.region6, mainActivity4.vertexBufferManager);
                    scene2.backdrop = backdrop;
                    backdrop.setColor(GameUtils.parseColor("dc9c41"));
                    scene2.attachChild(backdrop);
                    backdrop.setZIndex(20);
                    backdrop.setAlpha(0.0f);
                    scene2.fadeIn = new AlphaModifier(1.0f, 1.0f, 1.0f);
                    final ForegroundSprite foregroundSprite = new ForegroundSprite(scene2, panel.getX() + panel.getWidth() / 2.0f - 500.0f, panel.getY() + panel.getHeight() / 2.0f - 500.0f, scene2.region7, mainActivity4.vertexBufferManager);
                    scene2.foregroundSprite = foregroundSprite;
                    scene2.attachChild(foregroundSprite);
                    foregroundSprite.setZIndex(22);
                    foregroundSprite.setAlpha(0.0f);
                    scene2.fadeOut = new AlphaModifier(1.0f, 1.0f, 1.0f);
                    final ToggleSprite menu = new ToggleSprite(scene2, n9, scene2.backRegionAlt, scene2.vertexManager);
                    scene2.menu = menu;
                    scene2.attachChild(menu);
                    scene2.registerTouchArea(menu);
                    final BackgroundSprite popup = new BackgroundSprite(scene2, (float) scene2.width, (float) n7, scene2.region8, scene2.vertexManager);
                    scene2.popup = popup;
                    scene2.attachChild(popup);
                    popup.setVisible(false);
                    popup.setZIndex(20);
                    // The update handler differs from level 16 only in its integer argument;
                    // sorting afterwards makes the z indexes take effect.
                    scene2.registerUpdateHandler(new SceneUpdateHandler(scene2, 12));
                    scene2.sortChildren();
                    scenes[sceneIndex] = scene2;
                    break;
                }
                case 18: {
                    final BaseGameScene[] scenes = mainActivity.gameScenes;
                    final MainActivity activity = mainActivity.mainActivity;
                    // Level 18 is a ShootScene whose counters, timers and flags are set one by one
                    // before any sprite is created.
                    final ShootScene scene3 = new ShootScene(activity);
                    scene3.recoilDistance = 0.25f;
                    scene3.recoilSpeed = 0.25f;
                    scene3.recoilTimer = 0.12f;
                    scene3.reloadTimer = 0.12f;
                    scene3.shooting = false;
                    scene3.slideOffset = 0.48828125f;
                    scene3.lastShotTime = 100L;
                    scene3.lastTapTime = 0L;
                    scene3.shotCount = 50;
                    scene3.ammo = 50;
                    scene3.ammoLeft = 50;
                    scene3.fireMode = 0;
                    scene3.handleHeld = false;
                    scene3.sliderHeld = false;
                    scene3.loaded = false;
                    scene3.triggerHeld = false;
                    // Derived from lastShotTime: 100 * 0.001 / 2 = 0.05 seconds.
                    scene3.animDuration = scene3.lastShotTime * 0.001f / 2.0f;
                    scene3.reloading = false;
                    scene3.vibrationPattern = new long[]{70L, 40L, 70L, 40L};
                    scene3.scopeVisible = true;
                    scene3.slideStartX = 0.045f;
                    scene3.pullAngle = 0.05f;
                    Background background3 = new Background(1.0f, 1.0f, 1.0f);
                    scene3.setBackground(background3);
                    // Overrides the fireMode of 0 set above, so the scene starts with fireMode 1.
                    scene3.fireMode = 1;
                    final VertexBufferObjectManager vertexBufferObjectManager3 = scene3.vertexManager;
                    final Sprite background = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, activity.defaultRegion, vertexBufferObjectManager3);
                    scene3.background = background;
                    background.setVisible(false);
                    scene3.attachChild(background);
                    // Every part is laid out from scaleFactor: n11 = 500 * scaleFactor, and
                    // slideOffset = scaleFactor * 0.48828125, which equals n11 / 1024, e.g. 500
                    // and about 0.488 when scaleFactor is 1.
                    final float n10 = scene3.scaleFactor;
                    final float n11 = 500.0f * n10;
                    scene3.slideOffset = n10 * 0.48828125f;
                    // The main body sprite is placed first and sits 50 units below vertical
                    // centre; every later part is positioned relative to it.
                    final WideSprite hammer = new WideSprite(scene3, scene3.width / 2.0f - 500.0f, scene3.height / 2.0f - n11 / 2.0f + 50.0f, n11, scene3.regionBodyIdle, scene3.vertexManager);
                    scene3.hammer = hammer;
                    hammer.setZIndex(10);
                    scene3.attachChild(hammer);
                    // Part placement pattern: x offsets are fixed, y offsets are multiplied by
                    // slideOffset and heights by n11 / 1024, so both grow together with
                    // scaleFactor.
                    final ScaledSprite handle = new ScaledSprite(scene3, hammer.getX() + 552.7344f, hammer.getY() + 45.0f * scene3.slideOffset, 54.6875f, n11 * 56.0f / 1024.0f, scene3.regionBodyLit, scene3.vertexManager);
                    scene3.handle = handle;
                    handle.setZIndex(7);
                    scene3.attachChild(handle);
                    final DitherBackSprite slideBody = new DitherBackSprite(scene3, hammer.getX() + 432.1289f, hammer.getY() + 21.0f * scene3.slideOffset, 24.414062f, n11 * 81.0f / 1024.0f, scene3.regionMagIdle, scene3.vertexManager);
                    scene3.slideBody = slideBody;
                    scene3.attachChild(slideBody);
                    slideBody.setZIndex(12);
                    // Invisible, fully transparent sprite 10 units left of and 20 above the slide
                    // body, sized from the body's height; it is still registered as a touch area.
                    final StartButtonSprite frame2 = new StartButtonSprite(scene3, slideBody.getX() - 10.0f, slideBody.getY() - 20.0f, slideBody.getHeight() + 30.0f, activity.defaultRegion, scene3.vertexManager);
                    scene3.frame = frame2;
                    scene3.attachChild(frame2);
                    frame2.setZIndex(11);
                    frame2.setAlpha(0.0f);
                    frame2.setVisible(false);
                    // Pivot at 30/111 of the width and 10/120 of the height.
                    slideBody.setRotationCenter(slideBody.getWidth() * 30.0f / 111.0f, slideBody.getHeight() * 10.0f / 120.0f);
                    scene3.registerTouchArea(frame2);
                    // Positions are captured after the body is attached, so later moves start from
                    // the layout computed here.
                    scene3.returnStartX = slideBody.getX();
                    scene3.returnEndX = slideBody.getY();
                    scene3.returnStartY = slideBody.getX() + 155.0f;
                    scene3.returnEndY = slideBody.getY();
                    final DitherOverlaySprite trigger = new DitherOverlaySprite(scene3, hammer.getX() + 381.83594f, hammer.getY() + 49.0f * scene3.slideOffset, 225.58594f, n11 * 179.0f / 1024.0f, scene3.regionBarrelLit, scene3.vertexManager);
                    scene3.trigger = trigger;
                    scene3.attachChild(trigger);
                    trigger.setZIndex(9);
                    // Start and end values for the slide are taken from the trigger's layout
                    // position, with the end x 155 units further right.
                    scene3.slideFromAngle = trigger.getX();
                    scene3.slideToAngle = trigger.getY();
                    scene3.slideStartTime = trigger.getX() + 155.0f;
                    scene3.slideEndTime = trigger.getY();
                    final TouchIgnoringSprite slider = new TouchIgnoringSprite(scene3, hammer.getX() + 517.08984f, hammer.getY() + 387.0f * scene3.slideOffset, 16.113281f, n11 * 96.0f / 1024.0f, scene3.regionHandIdle, scene3.vertexManager);
                    scene3.slider = slider;
                    scene3.attachChild(slider);
                    slider.setZIndex(9);
                    // Pivot given as fractions of the sprite's own width and height, so it stays
                    // at the same spot on the image when the scale changes.
                    slider.setRotationCenter(slider.getWidth() * 0.75739646f, 0.6296296f * slider.getHeight());
                    scene3.fadeStartA = slider.getX();
                    scene3.fadeEndA = slider.getY();
                    scene3.fadeStartB = slider.getX() - 12.0f;
                    scene3.fadeEndB = slider.getY();
                    final PressHoldSprite barrel = new PressHoldSprite(scene3, hammer.getX() + 567.8711f, hammer.getY() + 252.0f * scene3.slideOffset, 31.25f, n11 * 107.0f / 1024.0f, scene3.regionHandLit, scene3.vertexManager);
                    scene3.barrel = barrel;
                    scene3.attachChild(barrel);
                    barrel.setZIndex(9);
                    // Pivot sits horizontally centred and one full height above the sprite's top
                    // edge.
                    barrel.setRotationCenter(barrel.getWidth() / 2.0f, -barrel.getHeight() / 1.0f);
                    scene3.registerTouchArea(barrel);
                    final ResetButtonSprite cylinder = new ResetButtonSprite(scene3, hammer.getX() + 445.3125f, hammer.getY() + 336.0f * scene3.slideOffset, 65.42969f, n11 * 672.0f / 1024.0f, scene3.regionMagLit, scene3.vertexManager);
                    scene3.cylinder = cylinder;
                    scene3.attachChild(cylinder);
                    cylinder.setZIndex(1);
                    scene3.kickStartX = cylinder.getX();
                    scene3.kickEndX = cylinder.getY();
                    scene3.kickStartY = cylinder.getX();
                    scene3.kickEndY = cylinder.getY() + 250.0f;
                    // Transparent, hidden sprite 125 units below the cylinder's top and 60 units
                    // wider than it, registered for touches.
                    final RestartButtonSprite emptyIndicator = new RestartButtonSprite(scene3, cylinder.getX() - 0.0f, cylinder.getY() + 125.0f, cylinder.getWidth() + 60.0f, activity.defaultRegion, scene3.vertexManager);
                    scene3.emptyIndicator = emptyIndicator;
                    scene3.attachChild(emptyIndicator);
                    emptyIndicator.setZIndex(11);
                    emptyIndicator.setAlpha(0.0f);
                    emptyIndicator.setVisible(false);
                    scene3.registerTouchArea(emptyIndicator);
                    // The three bottom controls share y = height - 60 and each receives the
                    // activity.
                    final MusicToggleSprite vibrationToggle3 = new MusicToggleSprite(scene3, scene3.height - 60.0f, scene3.frontRegionAlt, scene3.vertexManager, activity);
                    scene3.vibrationToggle = vibrationToggle3;
                    scene3.attachChild(vibrationToggle3);
                    scene3.registerTouchArea(scene3.vibrationToggle);
                    if (activity.vibrationEnabled) {
                        scene3.vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
                    } else {
                        scene3.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
                    }
                    final TileToggleSprite tileToggle = new TileToggleSprite(scene3, scene3.height - 60.0f, scene3.magazineTiles, scene3.vertexManager, activity);
                    scene3.tileToggle = tileToggle;
                    scene3.attachChild(tileToggle);
                    scene3.registerTouchArea(scene3.tileToggle);
                    // Magazine tile 1 is shown when infinityBullets is set, tile 0 otherwise.
                    if (activity.infinityBullets) {
                        scene3.tileToggle.setCurrentTileIndex(1);
                    } else {
                        scene3.tileToggle.setCurrentTileIndex(0);
                    }
                    final VisibilityToggleSprite visibilityToggle2 = new VisibilityToggleSprite(scene3, scene3.height - 60.0f, scene3.backRegionAlt, scene3.vertexManager, activity);
                    scene3.visibilityToggle = visibilityToggle2;
                    scene3.attachChild(visibilityToggle2);
                    scene3.registerTouchArea(visibilityToggle2);
                    final HudSprite scope = new HudSprite(scene3, (float) scene3.width, (float) scene3.height, scene3.regionTriggerIdle, scene3.vertexManager);
                    scene3.scope = scope;
                    scene3.attachChild(scope);
                    scope.setVisible(false);
                    scope.setZIndex(20);
                    // Level 18 also takes whole-scene touches through this listener, on top of its
                    // registered touch areas.
                    scene3.setOnSceneTouchListener(new TouchActionListener(scene3, 15));
                    new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    scene3.barrelRotation = new RotationModifier(0.0f, 0.0f, 0.0f);
                    // Twelve step modifiers follow, each built with its own selector from 0 to 11.
                    scene3.backdropMove = new RecycleModifier(scene3, activity, 16);
                    scene3.bodyReturn = new StepMoveModifier(scene3, 0);
                    scene3.bodyKick = new StepMoveModifier(scene3, 1);
                    scene3.barrelKick = new StepMoveModifier(scene3, 2);
                    scene3.triggerReturn = new StepMoveModifier(scene3, 3);
                    scene3.handReturn = new StepMoveModifier(scene3, 4);
                    scene3.handKick = new StepMoveModifier(scene3, 5);
                    scene3.triggerKick = new StepMoveModifier(scene3, 6);
                    scene3.magReturn = new StepMoveModifier(scene3, 7);
                    scene3.slideKick = new StepMoveModifier(scene3, 8);
                    scene3.magKick = new StepMoveModifier(scene3, 9);
                    scene3.bodyFade = new StepMoveModifier(scene3, 10);
                    scene3.barrelReturn = new StepMoveModifier(scene3, 11);
                    // Sorting here applies the z indexes set above, as in levels 16 and 17.
                    scene3.registerUpdateHandler(new SceneUpdateHandler(scene3, 13));
                    scene3.sortChildren();
                    scenes[sceneIndex] = scene3;
                    break;
                }
                default:
                    // Reached for any index outside 0..18; the exception message includes the bad
                    // index, and the loading scene and gameSceneIndex are already changed by then.
                    throw new IllegalStateException(com.google.android.gms.internal.measurement.D2_2.j(selectedIndex, "Unexpected value: "));
            }
            // Whatever branch ran, the new scene's vibration and infinity controls are brought in
            // line with the activity flags; scenes that lack a control keep the field null and are
            // skipped.
            final BaseGameScene baseGameScene = mainActivity.gameScenes[mainActivity.gameSceneIndex];
            final MainActivity activity = baseGameScene.activity;
            if (baseGameScene.vibrationToggle != null) {
                if (activity.vibrationEnabled) {
                    baseGameScene.vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
                } else {
                    baseGameScene.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
                }
            }
            // Reads the scene's infinityToggle field; in level 18 the tile toggle was stored in
            // tileToggle and already set above.
            if (baseGameScene.infinityToggle != null) {
                if (activity.infinityBullets) {
                    baseGameScene.infinityToggle.setCurrentTileIndex(1);
                } else {
                    baseGameScene.infinityToggle.setCurrentTileIndex(0);
                }
            }
            // Bookkeeping for later scene changes: the previous-scene marker is set, the banner
            // ads are hidden and the game-over ad is requested.
            mainActivity.previousScene = "gameScene";
            mainActivity.hideAdBanners();
            mainActivity.showGameOverAd();
            // Hands the activity's pending scene collection to the selection scene.
            owner.rememberScenes(mainActivity.pendingScenes);
            // A fresh thread is created and started on every press, so each tap launches another
            // background task bound to this tile.
            new PingThread(this, 1).start();
        }
        return true;
    }

    /**
     * Calls the parent's preDraw first, then enables dithering in the GL state; nothing here
     * disables it again.
     */
    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
