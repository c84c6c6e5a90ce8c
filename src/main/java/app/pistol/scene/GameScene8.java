/*
 * Runs one pistol scene: it loads ten textures and fourteen sounds, builds the layered gun sprites
 * and hidden touch areas, and plays the shot and dry-fire sequences. Loading comes first, because
 * the constructor takes its first shell from the pool that loadTextures builds. fire() always
 * swings the hammer, then either clicks empty or plays a random shot; on a shot it clears the
 * chambered round, starts the flash and casing effects and flags a shell for ejection.
 * ejectShell() then launches a pooled spent shell, spends one round of ammo, and shows or hides
 * the kept shell. unloadResources frees what loadTextures created.
 */
package app.pistol.scene;

import app.game.scene.BaseGameScene;
import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class GameScene8 extends BaseGameScene {
    /**
     * Played by fire() on a dry trigger pull.
     */
    public Sound emptyClickSound;
    /**
     * Duration passed to modifierZ for flashSpriteA in fire().
     */
    public final float flashDelay = 0.2f;
    /**
     * Duration passed to modifierA for flashSpriteB in fire(); shorter than flashDelay.
     */
    public final float flashDelay2 = 0.05f;
    public final HudSprite reloadSprite;
    /**
     * While true, fire() only clicks empty.
     */
    public boolean reloading;
    public final RotationModifier rotationModifier;
    public TextureRegion predohranitelRegion;
    public TextureRegion bulletRegion;
    public TextureRegion reloadRegion;
    public TextureRegion chamberRegion;
    public TextureRegion shellPoolRegion;
    public TextureRegion shotRegion;
    public TextureRegion shellRegion;
    public TextureRegion magazineRegion;
    public TextureRegion tileRegion;
    public TextureRegion fireRegion;
    /**
     * Five shot variants; fire() picks one at random for each live shot.
     */
    public Sound[] shotSounds;
    public Sound[] emptySounds;
    public Sound load1Sound;
    public Sound load2Sound;
    public Sound load4Sound;
    public Sound magazineSound;
    public BitmapTexture predohranitelTexture;
    public BitmapTexture bulletTexture;
    public BitmapTexture reloadTexture;
    public BitmapTexture chamberTexture;
    public BitmapTexture shellPoolTexture;
    public BitmapTexture shotTexture;
    public BitmapTexture shellTexture;
    public BitmapTexture magazineTexture;
    public BitmapTexture bulletTextureB;
    public BitmapTexture chamberTextureB;
    public final MainActivity activity;
    /**
     * Means a round is chambered: fire() needs it and clears it on every live shot, and the
     * constructor sets it when infinityBullets is on.
     */
    public boolean hasMagazineLoad = false;
    public int shotIndex = 0;
    public float recoil = 0.0f;
    public boolean triggerHeld = false;
    /**
     * Set by fire() when rounds remain and cleared by ejectShell().
     */
    public boolean shellEjecting = false;
    public boolean paused = false;
    public final float minDelay = 0.2f;
    public final float maxDelay = 0.2f;
    public final float reloadDelay = 0.2f;
    public final float reloadDelay2 = 0.2f;
    public final int maxAmmo = 10;
    /**
     * Starts full at maxAmmo, 10; each ejectShell() call takes one, and fire() will not shoot at 0
     * or below.
     */
    public int ammo = this.maxAmmo;
    public int magazineCount = 10;
    /**
     * magazinePool hands out the MagazineSprite2 casings that fire() uses; shellPool hands out the
     * HammerSprite3 shells used by ejectShell() and the constructor.
     */
    public MagazinePool magazinePool;
    public MagazinePool shellPool;
    public final Sprite bodySpriteA;
    public final Sprite bodySpriteB;
    public final Sprite bodySpriteC;
    public final Sprite magazineBack;
    public final DitherBandSprite slideSprite;
    public final Sprite flashSpriteA;
    public final Sprite flashSpriteB;
    /**
     * The shell kept in view as the next round, taken from shellPool once in the constructor.
     */
    public final HammerSprite3 shellSprite;
    public final PhaseModifier modifierX;
    public final PhaseModifier modifierY;
    public final PhaseModifier modifierZ;
    public final PhaseModifier modifierA;
    public final DitheredSprite6 triggerSprite;
    public final MenuSprite magazineSprite;
    public final HoldSprite hammerSprite;
    public final SliderSprite2 boltSprite;
    public final RestartButton safetySprite;
    public final PhaseModifier boltModifier;
    public final PhaseModifier hammerModifier;
    /**
     * Captured once from reloadSprite's starting position; the end point is 50 units to the right
     * at the same Y.
     */
    public final float reloadStartX;
    public final float reloadStartY;
    public final float reloadEndX;
    public final float reloadEndY;
    /**
     * The trigger's end point is 80 units below its start at the same X.
     */
    public final float triggerStartX;
    public final float triggerStartY;
    public final float triggerEndX;
    public final float triggerEndY;
    public boolean triggerHeld2;
    public final ToggleVisibilityButton sightSprite;

    @Override
    public final void unloadResources() {
        // Everything sits in one try: an exception is logged, the releases after it are skipped,
        // and super.unloadResources() still runs.
        try {
            if (this.predohranitelTexture != null) this.predohranitelTexture.unload();
            if (this.reloadTexture != null) this.reloadTexture.unload();
            if (this.chamberTexture != null) this.chamberTexture.unload();
            if (this.bulletTexture != null) this.bulletTexture.unload();
            if (this.shellPoolTexture != null) this.shellPoolTexture.unload();
            if (this.shotTexture != null) this.shotTexture.unload();
            if (this.shellTexture != null) this.shellTexture.unload();
            if (this.magazineTexture != null) this.magazineTexture.unload();
            if (this.bulletTextureB != null) this.bulletTextureB.unload();
            if (this.chamberTextureB != null) this.chamberTextureB.unload();
            // Regions are nulled as well, including tileRegion and fireRegion, which come from
            // bulletTextureB and chamberTextureB.
            this.predohranitelTexture = null;
            this.reloadTexture = null;
            this.chamberTexture = null;
            this.bulletTexture = null;
            this.shellPoolTexture = null;
            this.shotTexture = null;
            this.shellTexture = null;
            this.magazineTexture = null;
            this.bulletTextureB = null;
            this.chamberTextureB = null;
            this.predohranitelRegion = null;
            this.reloadRegion = null;
            this.chamberRegion = null;
            this.bulletRegion = null;
            this.shellPoolRegion = null;
            this.shotRegion = null;
            this.shellRegion = null;
            this.magazineRegion = null;
            this.tileRegion = null;
            this.fireRegion = null;
            if (this.emptyClickSound != null) this.emptyClickSound.release();
            this.emptyClickSound = null;
            if (this.load1Sound != null) this.load1Sound.release();
            this.load1Sound = null;
            if (this.load2Sound != null) this.load2Sound.release();
            this.load2Sound = null;
            if (this.load4Sound != null) this.load4Sound.release();
            this.load4Sound = null;
            // Indices 0-4 and 0-3 match the array sizes, 5 and 4, set in loadTextures.
            if (this.shotSounds[0] != null) this.shotSounds[0].release();
            this.shotSounds[0] = null;
            if (this.shotSounds[1] != null) this.shotSounds[1].release();
            this.shotSounds[1] = null;
            if (this.shotSounds[2] != null) this.shotSounds[2].release();
            this.shotSounds[2] = null;
            if (this.shotSounds[3] != null) this.shotSounds[3].release();
            this.shotSounds[3] = null;
            if (this.shotSounds[4] != null) this.shotSounds[4].release();
            this.shotSounds[4] = null;
            if (this.emptySounds[0] != null) this.emptySounds[0].release();
            this.emptySounds[0] = null;
            if (this.emptySounds[1] != null) this.emptySounds[1].release();
            this.emptySounds[1] = null;
            if (this.emptySounds[2] != null) this.emptySounds[2].release();
            this.emptySounds[2] = null;
            if (this.emptySounds[3] != null) this.emptySounds[3].release();
            this.emptySounds[3] = null;
            if (this.magazineSound != null) this.magazineSound.release();
            this.magazineSound = null;
        } catch (Exception e) {
            Debug.e(e);
        }
        super.unloadResources();
    }

    @Override
    public final void loadTextures() {
        MainActivity mainActivity = this.gameActivity;
        try {
            // Openers alternate between ClipStreamOpener and TriggerAssetStream, with index 0 to 4
            // for each pair.
            this.predohranitelTexture = new BitmapTexture(mainActivity.getTextureManager(), new ClipStreamOpener(this, 0));
            this.bulletTexture = new BitmapTexture(mainActivity.getTextureManager(), new TriggerAssetStream(this, 0));
            this.reloadTexture = new BitmapTexture(mainActivity.getTextureManager(), new ClipStreamOpener(this, 1));
            this.chamberTexture = new BitmapTexture(mainActivity.getTextureManager(), new TriggerAssetStream(this, 1));
            this.shellPoolTexture = new BitmapTexture(mainActivity.getTextureManager(), new ClipStreamOpener(this, 2));
            this.shotTexture = new BitmapTexture(mainActivity.getTextureManager(), new TriggerAssetStream(this, 2));
            this.shellTexture = new BitmapTexture(mainActivity.getTextureManager(), new ClipStreamOpener(this, 3));
            this.magazineTexture = new BitmapTexture(mainActivity.getTextureManager(), new TriggerAssetStream(this, 3));
            this.bulletTextureB = new BitmapTexture(mainActivity.getTextureManager(), new ClipStreamOpener(this, 4));
            this.chamberTextureB = new BitmapTexture(mainActivity.getTextureManager(), new TriggerAssetStream(this, 4));
            // Every texture is loaded before any region is extracted, and each region covers its
            // whole texture.
            this.predohranitelTexture.load();
            this.reloadTexture.load();
            this.chamberTexture.load();
            this.bulletTexture.load();
            this.shellPoolTexture.load();
            this.shotTexture.load();
            this.shellTexture.load();
            this.magazineTexture.load();
            this.bulletTextureB.load();
            this.chamberTextureB.load();
            this.predohranitelRegion = TextureRegionFactory.extractFromTexture(this.predohranitelTexture);
            this.reloadRegion = TextureRegionFactory.extractFromTexture(this.reloadTexture);
            this.chamberRegion = TextureRegionFactory.extractFromTexture(this.chamberTexture);
            this.bulletRegion = TextureRegionFactory.extractFromTexture(this.bulletTexture);
            this.shellPoolRegion = TextureRegionFactory.extractFromTexture(this.shellPoolTexture);
            this.shotRegion = TextureRegionFactory.extractFromTexture(this.shotTexture);
            this.shellRegion = TextureRegionFactory.extractFromTexture(this.shellTexture);
            this.magazineRegion = TextureRegionFactory.extractFromTexture(this.magazineTexture);
            this.tileRegion = TextureRegionFactory.extractFromTexture(this.bulletTextureB);
            this.fireRegion = TextureRegionFactory.extractFromTexture(this.chamberTextureB);
            // The pools are built last because shellPool needs shellPoolRegion; an IOException
            // above skips them, and every field not yet assigned stays null.
            this.shellPool = new MagazinePool(this, this.shellPoolRegion, 1);
            // magazinePool draws from the activity's casingRegion, not from a texture loaded here.
            this.magazinePool = new MagazinePool(this, this.activity.casingRegion, 0);
        } catch (IOException e) {
            Debug.e(e);
        }
        // The arrays are made outside the try, so they exist even when texture loading fails;
        // unloadResources indexes them directly.
        this.shotSounds = new Sound[5];
        this.emptySounds = new Sound[4];
        // A failed sound load leaves that field null. Any exception is printed;
        // fire() null-checks the sounds it plays.
        try {
            this.emptyClickSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mfx/empty.ogg");
            this.shotSounds[0] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/shot1.ogg");
            this.shotSounds[1] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/shot2.ogg");
            this.shotSounds[2] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/shot3.ogg");
            this.shotSounds[3] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/shot4.ogg");
            this.shotSounds[4] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/shot5.ogg");
            this.load1Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/load1.ogg");
            this.load2Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/load2.ogg");
            this.load4Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/load4.ogg");
            this.emptySounds[0] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/empty1.ogg");
            this.emptySounds[1] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/empty2.ogg");
            this.emptySounds[2] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/empty3.ogg");
            this.emptySounds[3] = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/empty4.ogg");
            this.magazineSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "14/magazine.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.loadTextures();
    }

    public GameScene8(MainActivity mainActivity) {
        // loadTextures() runs from the base constructor and reads the activity
        this.activity = mainActivity;
        super(mainActivity.mainActivity);
        this.reloading = false;
        this.triggerHeld2 = false;
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        // The first shell comes from shellPool, so loadTextures must already have run; it starts
        // at rotation -90 on its own target point.
        this.shellSprite = (HammerSprite3) this.shellPool.obtainPoolItem();
        this.shellSprite.setRotation(-90.0f);
        this.shellSprite.setPosition(this.shellSprite.targetX, this.shellSprite.targetY);
        // Both flash sprites are 10 by 10 and hidden; fire() moves them through modifierZ and
        // modifierA.
        Sprite sprite = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, this.activity.emptyRegion, vbom);
        this.flashSpriteA = sprite;
        this.flashSpriteA.setVisible(false);
        attachChild(this.flashSpriteA);
        Sprite sprite2 = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, this.activity.emptyRegion, vbom);
        this.flashSpriteB = sprite2;
        this.flashSpriteB.setVisible(false);
        attachChild(this.flashSpriteB);
        // slideSprite, at z 10, is the base layer. Each body sprite is placed at its position at
        // 800 by 146.48438, with A and C above it at z 12 and B and magazineBack below it at z 7.
        DitherBandSprite sprite3 = new DitherBandSprite(this, 146.48438f, this.predohranitelRegion, vbom);
        this.slideSprite = sprite3;
        this.slideSprite.setZIndex(10);
        attachChild(this.slideSprite);
        Sprite sprite4 = new Sprite(this.slideSprite.getX(), this.slideSprite.getY(), 800.0f, 146.48438f, this.bulletRegion, vbom);
        this.bodySpriteA = sprite4;
        this.bodySpriteA.setZIndex(12);
        attachChild(this.bodySpriteA);
        Sprite sprite5 = new Sprite(this.slideSprite.getX(), this.slideSprite.getY(), 800.0f, 146.48438f, this.shellRegion, vbom);
        this.bodySpriteB = sprite5;
        this.bodySpriteB.setZIndex(7);
        attachChild(this.bodySpriteB);
        Sprite sprite6 = new Sprite(this.slideSprite.getX(), this.slideSprite.getY(), 800.0f, 146.48438f, this.shotRegion, vbom);
        this.bodySpriteC = sprite6;
        this.bodySpriteC.setZIndex(12);
        attachChild(this.bodySpriteC);
        Sprite sprite7 = new Sprite(this.slideSprite.getX(), this.slideSprite.getY(), 800.0f, 146.48438f, this.magazineRegion, vbom);
        this.magazineBack = sprite7;
        this.magazineBack.setZIndex(7);
        attachChild(this.magazineBack);
        // reloadSprite sits at slide offset (422.73438, 36.71875), at z 11.
        HudSprite sprite8 = new HudSprite(this, this.slideSprite.getX() + 427.73438f - 5.0f, this.slideSprite.getY() + 36.71875f, 87.5f, 15.234375f, this.reloadRegion, vbom);
        this.reloadSprite = sprite8;
        attachChild(this.reloadSprite);
        this.reloadSprite.setZIndex(11);
        // Pivot at 91% and 64% of its size: 87.5 * 0.91 = 79.625 and 15.234375 * 0.64 = 9.75.
        this.reloadSprite.setRotationCenter(this.reloadSprite.getWidth() * 0.91f, this.reloadSprite.getHeight() * 0.64f);
        // A touch that starts on an area stays bound to it for its move and up events, so a drag
        // that leaves a small sprite keeps reaching it.
        setTouchAreaBindingOnActionDownEnabled(true);
        this.reloadStartX = this.reloadSprite.getX();
        this.reloadStartY = this.reloadSprite.getY();
        this.reloadEndX = this.reloadStartX + 50.0f;
        this.reloadEndY = this.reloadStartY;
        // Hidden hit area padded 10 units on each side of reloadSprite, so 107.5 by about 35.23,
        // placed above it at z 12.
        SliderSprite2 sliderSprite = new SliderSprite2(this, this.reloadSprite.getX() - 10.0f, this.reloadSprite.getY() - 10.0f, this.reloadSprite.getWidth() + 20.0f, this.reloadSprite.getHeight() + 20.0f, this.activity.emptyRegion, vbom);
        this.boltSprite = sliderSprite;
        attachChild(this.boltSprite);
        this.boltSprite.setZIndex(12);
        registerTouchArea(this.boltSprite);
        this.boltSprite.setVisible(false);
        // The hammer pivots on its top-left corner; fire() and onInit() rotate it between -20 and
        // 0.
        HoldSprite holdSprite = new HoldSprite(this, this.slideSprite.getX() + 558.9844f, this.slideSprite.getY() + 82.03125f, 12.5f, 23.828125f, this.chamberRegion, vbom);
        this.hammerSprite = holdSprite;
        attachChild(this.hammerSprite);
        this.hammerSprite.setZIndex(9);
        this.hammerSprite.setRotationCenter(0.0f, 0.0f);
        registerTouchArea(this.hammerSprite);
        DitheredSprite6 ditheredSprite6 = new DitheredSprite6(this, this.slideSprite.getX() + 442.96875f, this.slideSprite.getY() + 62.5f, 59.375f, 73.828125f, this.tileRegion, vbom);
        this.triggerSprite = ditheredSprite6;
        attachChild(this.triggerSprite);
        this.triggerSprite.setZIndex(9);
        this.triggerSprite.setRotationCenter(0.0f, 0.0f);
        this.triggerStartX = this.triggerSprite.getX();
        this.triggerStartY = this.triggerSprite.getY();
        this.triggerEndX = this.triggerStartX + 0.0f;
        this.triggerEndY = this.triggerStartY + 80.0f;
        // Hidden touch area the same size as the trigger, shifted 15 units down.
        RestartButton restartButton = new RestartButton(this, this.triggerSprite.getX(), this.triggerSprite.getY() + 15.0f, this.triggerSprite.getWidth(), this.triggerSprite.getHeight(), this.activity.emptyRegion, vbom);
        this.safetySprite = restartButton;
        attachChild(this.safetySprite);
        this.safetySprite.setZIndex(12);
        registerTouchArea(this.safetySprite);
        this.safetySprite.setVisible(false);
        this.boltModifier = new PhaseModifier(this, 4);
        this.hammerModifier = new PhaseModifier(this, 5);
        MusicToggleButton2 toggleVibrationButton2 = new MusicToggleButton2(this, sceneHeight - 60.0f, frontRegionAlt, vbom);
        vibrationToggle = toggleVibrationButton2;
        attachChild(vibrationToggle);
        registerTouchArea(vibrationToggle);
        // A grey tint shows that vibration is off.
        if (this.activity.vibrationEnabled) {
            vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
        } else {
            vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
        }
        PlayToggleButton infinityToggleButton = new PlayToggleButton(this, sceneHeight - 60.0f, magazineTiles, vbom);
        infinityToggle = infinityToggleButton;
        attachChild(infinityToggle);
        registerTouchArea(infinityToggle);
        // With infinityBullets on, a round starts chambered, so the first fire() shoots without a
        // reload.
        if (this.activity.infinityBullets) {
            infinityToggle.setCurrentTileIndex(1);
            this.reloading = false;
            this.hasMagazineLoad = true;
        } else {
            infinityToggle.setCurrentTileIndex(0);
        }
        ToggleVisibilityButton toggleVisibilityButton = new ToggleVisibilityButton(this, sceneHeight - 60.0f, backRegionAlt, vbom);
        this.sightSprite = toggleVisibilityButton;
        attachChild(this.sightSprite);
        registerTouchArea(this.sightSprite);
        // Full-scene overlay on top at z 20; it starts hidden.
        MenuSprite menuSprite = new MenuSprite(this, sceneWidth, sceneHeight, this.fireRegion, vbom);
        this.magazineSprite = menuSprite;
        attachChild(this.magazineSprite);
        this.magazineSprite.setVisible(false);
        this.magazineSprite.setZIndex(20);
        setOnSceneTouchListener(new TouchActionListener(this, 4));
        new RotationModifier(0.0f, 0.0f, 0.0f);
        this.rotationModifier = new RotationModifier(0.0f, 0.0f, 0.0f);
        this.modifierX = new PhaseModifier(this, 0);
        this.modifierY = new PhaseModifier(this, 1);
        this.modifierZ = new PhaseModifier(this, 2);
        this.modifierA = new PhaseModifier(this, 3);
        registerUpdateHandler(new SceneUpdateHandler(this, 2));
        // Z-indices were set after attaching, so the children are sorted once here to draw in z
        // order.
        sortChildren();
    }

    @Override
    public final void onInit() {
        // Unregistering before the reset lets the same modifier restart from the hammer's current
        // angle and ease back to 0 over 0.05 s.
        this.hammerSprite.unregisterEntityModifier(this.rotationModifier);
        this.rotationModifier.reset(0.05f, this.hammerSprite.getRotation(), 0.0f);
        this.hammerSprite.registerEntityModifier(this.rotationModifier);
        // The camera covers the whole scene, from 0,0 to sceneWidth by sceneHeight.
        this.activity.camera.set(0.0f, 0.0f, sceneWidth, sceneHeight);
        stopVibration();
    }

    public final void ejectShell() {
        // A new pooled shell is launched while the kept shellSprite is refilled.
        HammerSprite3 hammerSprite32 = (HammerSprite3) this.shellPool.obtainPoolItem();
        hammerSprite32.setRotation(-90.0f);
        PooledMoveModifier tweener = hammerSprite32.tweener;
        // Each modifier is unregistered before its reset, so a reused shell never holds it twice.
        hammerSprite32.unregisterEntityModifier(tweener);
        float startScale = hammerSprite32.startScale;
        float fromX = hammerSprite32.targetX + 25.0f;
        MainActivity ownerActivity = hammerSprite32.owner.activity;
        // The X values passed are targetX + 25 and that value plus a random 0-199; the shell's
        // startScale field is the first argument.
        tweener.reset(startScale, fromX, ownerActivity.random.nextInt(200) + fromX, hammerSprite32.targetY, -654.0f);
        hammerSprite32.registerEntityModifier(tweener);
        RotationModifier spinModifier = hammerSprite32.spinModifier;
        hammerSprite32.unregisterEntityModifier(spinModifier);
        // Spins from -90 to a random end between -140 and -41, since nextInt(100) gives 0-99; the
        // duration is the shell's startScale value.
        spinModifier.reset(hammerSprite32.startScale, -90.0f, ownerActivity.random.nextInt(100) + -140.0f);
        hammerSprite32.registerEntityModifier(spinModifier);
        this.shellEjecting = false;
        // One round is spent per ejection; for example, ammo 1 becomes 0 and the kept shell is
        // hidden.
        this.ammo--;
        if (this.ammo > 0) {
            this.shellSprite.setVisible(true);
            MoveModifier slideModifier = this.shellSprite.slideModifier;
            this.shellSprite.unregisterEntityModifier(slideModifier);
            // Slides the kept shell up from 20 units below its target to the target, over endScale
            // seconds.
            slideModifier.reset(this.shellSprite.endScale, this.shellSprite.targetX, this.shellSprite.targetX, this.shellSprite.targetY + 20.0f, this.shellSprite.targetY);
            this.shellSprite.registerEntityModifier(slideModifier);
        } else {
            this.shellSprite.setVisible(false);
        }
    }

    public final void fire() {
        // The hammer swings to -20 over 0.05 s on every call, dry or live.
        this.hammerSprite.unregisterEntityModifier(this.rotationModifier);
        this.rotationModifier.reset(0.05f, this.hammerSprite.getRotation(), -20.0f);
        this.hammerSprite.registerEntityModifier(this.rotationModifier);
        // Dry fire happens when no round is chambered, a reload is running, or ammo is 0 or less;
        // only the empty click plays.
        if (!this.hasMagazineLoad || this.reloading || this.ammo <= 0) {
            if (this.emptyClickSound != null) {
                this.emptyClickSound.play();
            }
        } else {
            MainActivity mainActivity = this.activity;
            // nextInt(5) gives 0-4, one slot of the five shot sounds; a null slot plays nothing.
            int nextInt = mainActivity.random.nextInt(5);
            Sound sound = this.shotSounds[nextInt];
            if (sound != null) {
                sound.play();
            }
            // Both branches clear the chambered round; only infinite mode also starts
            // flashSpriteA's effect.
            if (!mainActivity.infinityBullets) {
                this.hasMagazineLoad = false;
            } else {
                this.hasMagazineLoad = false;
                this.modifierZ.reset(this.flashDelay, -100.0f, -200.0f, 1000.0f, 1000.0f);
                this.flashSpriteA.registerEntityModifier(this.modifierZ);
            }
            // Unregistering first lets a quick second shot restart the flash instead of stacking
            // it.
            this.flashSpriteB.unregisterEntityModifier(this.modifierA);
            this.modifierA.reset(this.flashDelay2, -100.0f, -200.0f, 1000.0f, 1000.0f);
            this.flashSpriteB.registerEntityModifier(this.modifierA);
            // The casing tilt is nextInt(31) - 15, so -15 to 15 degrees.
            MagazineSprite2 magazineSprite2 = (MagazineSprite2) this.magazinePool.obtainPoolItem();
            MainActivity ownerActivity = magazineSprite2.owner.activity;
            magazineSprite2.setRotation(ownerActivity.random.nextInt(31) - 15);
            PooledMoveModifier pooledMoveModifier = magazineSprite2.tweener;
            magazineSprite2.unregisterEntityModifier(pooledMoveModifier);
            AlphaFadeModifier alphaFadeModifier = magazineSprite2.pulser;
            magazineSprite2.unregisterEntityModifier(alphaFadeModifier);
            // Passed values: -60, -90 plus 0-60 (so -90 to -30), 140, and 80 minus 0-25 (so 55 to
            // 80); the alpha modifier is reset with the same speed value, 0.5 and 0.
            pooledMoveModifier.reset(magazineSprite2.speed, -60.0f, -90.0f + ownerActivity.random.nextInt(61), 140.0f, 80 - ownerActivity.random.nextInt(26));
            magazineSprite2.registerEntityModifier(pooledMoveModifier);
            alphaFadeModifier.reset(magazineSprite2.speed, 0.5f, 0.0f);
            magazineSprite2.registerEntityModifier(alphaFadeModifier);
            this.shotIndex = 0;
            this.triggerHeld = false;
            // A shell is flagged for ejectShell() only while rounds remain.
            if (!this.shellEjecting && this.ammo > 0) {
                this.shellEjecting = true;
            }
            if (mainActivity.vibrationEnabled) {
                // An 80 ms pulse, only when vibration is enabled.
                vibrate(80L);
            }
        }
    }
}
