/*
 * Builds and drives an interactive firearm screen. The constructor places the body, slide,
 * charging handle, trigger, magazine and toggle buttons at fixed offsets from the body sprite.
 * loadTextures and unloadResources create and release the paired textures, regions, effect pools
 * and sounds. fire and onTriggerPressed turn touches into animation, sound, vibration and ammo
 * changes. They reuse one preallocated modifier per motion, each unregistered, reset and
 * registered again, while ammoCount, fireMode, magazineInserted and chamberLoaded are shared with
 * the touch, modifier and update-handler objects built here from this scene and an integer code.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

import app.game.scene.BaseGameScene;

public final class GameScene extends BaseGameScene {
    // Resources
    public BitmapTexture slideTexture;
    public BitmapTexture slideDownTexture;
    public BitmapTexture pinTexture;
    public BitmapTexture pinDownTexture;
    public BitmapTexture smokeTexture;
    public BitmapTexture smokeDownTexture;
    public BitmapTexture flashTexture;
    public BitmapTexture flashDownTexture;
    public BitmapTexture helpTexture;
    public BitmapTexture helpDownTexture;

    public TextureRegion slideRegion;
    public TextureRegion slideDownRegion;
    public TextureRegion pinRegion;
    public TextureRegion pinDownRegion;
    public TextureRegion smokeRegion;
    public TextureRegion smokeDownRegion;
    public TextureRegion flashRegion;
    public TextureRegion flashDownRegion;
    public TextureRegion helpRegion;
    public TextureRegion helpDownRegion;

    // Audio samples
    public Sound emptySound;
    public Sound magazineSound;
    public Sound boltSound;
    public Sound shotSound;

    // Object pools for effects
    public SpritePool smokeSprite;
    public SpritePool casingSprite;
    public SpritePool shellSprite;

    public final MainActivity gameActivity;

    // State variables
    public final float recoilDistance;

    public final float recoilReturnDistance;

    public final float hammerPullDistance;

    public final float hammerRestDistance;

    /**
     * Set true only by onTriggerPressed, in fire modes 1 and 2 and only once a shot is possible;
     * onInit clears it.
     */
    public boolean triggerHeld;

    public final long burstIntervalMs;

    public long lastShotTime;

    public final int maxAmmoCount;

    /**
     * Lowered by one on each fire() with finite ammo; in infinite mode fire() pins it at 9999999,
     * so the <= 0 checks in onTriggerPressed never block a shot.
     */
    public int ammoCount;

    /**
     * Copies ammoCount after each finite shot but is left unchanged in infinite mode, so it keeps
     * the last real count rather than 9999999.
     */
    public int displayedAmmo;

    /**
     * Read by onTriggerPressed: 0 plays only the empty click, 1 arms with the vibration pattern, 2
     * arms with a single 50 ms pulse, and any other value only moves the trigger.
     */
    public int fireMode;

    public boolean slidePulled;

    public boolean magazineRemoved;

    /**
     * Both this and chamberLoaded must be true before onTriggerPressed does more than swing the
     * trigger and click.
     */
    public boolean magazineInserted;

    public boolean chamberLoaded;

    public final float slideMoveDuration;

    /**
     * Cleared by fire() once a shot has run.
     */
    public boolean shotQueued;

    /**
     * Four 80 ms entries passed to vibratePattern in fire mode 1.
     */
    public final long[] vibrationPattern;

    /**
     * Reset to true by onInit.
     */
    public boolean idle;

    /**
     * Duration in seconds of the timerSprite move that every fire() starts.
     */
    public final float flashFadeDuration;

    public float aimProgress;

    // UI elements
    public final Sprite timerSprite;
    public final DitheredBackgroundSprite bodySprite;
    public final Sprite slideBackSprite;
    public final ScopeSprite slideSprite;
    /**
     * Slide travel: the start is where the slide was built, and the end is 80 units to the right
     * at the same height; fire() animates start to end.
     */
    public final float slideStartX;
    public final float slideStartY;
    public final float slideEndX;
    public final float slideEndY;
    public final SizedDitheredSprite handleSprite;
    /**
     * Handle travel: the end is 70 units to the right of where the handle was built, at the same
     * height.
     */
    public final float handleStartX;
    public final float handleStartY;
    public final float handleEndX;
    public final float handleEndY;

    /**
     * Invisible hit box at the handle's pulled position; its size is set in the constructor.
     */
    public final FireButton2 handleTouchArea;

    public final RotateButton2 rotateButton;
    public final HoldButton2 triggerSprite;
    public final ResetButtonSprite magazineSprite;
    /**
     * Magazine travel: straight down, 80 units below where the magazine was built.
     */
    public final float magazineStartX;
    public final float magazineStartY;
    public final float magazineEndX;
    public final float magazineEndY;
    public final ToggleSprite2 toggleButton;
    public final LabelSprite overlaySprite;

    public final RotationModifier rotationModifier;
    /**
     * Used for every trigger swing. onTriggerPressed turns the trigger to -20 degrees and onInit
     * turns it back to 0, each starting from the current angle so an interrupted swing does not
     * jump.
     */
    public final RotationModifier triggerRotationModifier;
    /**
     * Built once in the constructor with codes 0 to 6 and reused; fire() drives slideModifier and
     * timerModifier.
     */
    public final PhaseMoveModifier timerModifier;
    public final PhaseMoveModifier slideReturnModifier;
    public final PhaseMoveModifier handlePullModifier;

    public final PhaseMoveModifier handleReturnModifier;
    public final PhaseMoveModifier magazineOutModifier;

    public final PhaseMoveModifier slideModifier;

    public final PhaseMoveModifier magazineInModifier;

    /**
     * Fields get their starting values first. Each part is then placed by adding a fixed offset to
     * bodySprite's position, so changing where bodySprite is created moves all parts together.
     */
    public GameScene(MainActivity activity) {
        this.gameActivity = activity;
        super(activity.mainActivity);
        this.recoilDistance = 0.25f;
        this.recoilReturnDistance = 0.25f;
        this.hammerPullDistance = 0.1f;
        this.hammerRestDistance = 0.05f;
        this.triggerHeld = false;
        this.burstIntervalMs = 80L;
        this.lastShotTime = 0L;
        // A full magazine: ammoCount and displayedAmmo both start at maxAmmoCount, 30.
        this.maxAmmoCount = 30;
        this.ammoCount = 30;
        this.displayedAmmo = 30;
        this.fireMode = 0;
        this.slidePulled = false;
        this.magazineRemoved = false;
        this.magazineInserted = false;
        this.chamberLoaded = false;
        // Seconds for the slide's 80-unit travel in fire(), about 2000 units per second.
        this.slideMoveDuration = 0.040000003f;
        this.shotQueued = false;
        this.vibrationPattern = new long[]{80, 80, 80, 80};
        this.idle = true;
        this.flashFadeDuration = 0.05f;
        this.aimProgress = 0.0f;

        this.setBackground(new Background(1f, 1f, 1f));
        
        // Never drawn. fire() only moves it between negative x positions, so its modifier works as
        // a 0.05 s timer.
        this.timerSprite = new Sprite(0, 0, 10, 10, activity.pixelRegion, this.vertexBufferObjectManager);
        this.timerSprite.setVisible(false);
        this.attachChild(this.timerSprite);
        
        // At z 10 the body sits above the slide parts at z 8 and 9, so it covers them where they
        // overlap.
        this.bodySprite = new DitheredBackgroundSprite(this, 211.82626f, slideRegion, this.vertexBufferObjectManager);
        this.bodySprite.setZIndex(10);
        this.attachChild(this.bodySprite);
        
        // Shares the slide's origin but sits one layer lower (z 8 against 9), so it stays in place
        // when the slide moves right.
        this.slideBackSprite = new Sprite(this.bodySprite.getX() + 380.53375f, this.bodySprite.getY() + 56.096283f, /* Width */80.37676f, /* Height */16.32653f, smokeRegion, this.vertexBufferObjectManager);
        this.slideBackSprite.setZIndex(8);
        this.attachChild(this.slideBackSprite);
        
        this.slideSprite = new ScopeSprite(this, this.bodySprite.getX() + 380.53375f, this.bodySprite.getY() + 56.096283f, /* Width */78.70225f, /* Height */15.070643f, smokeDownRegion, this.vertexBufferObjectManager);
        this.attachChild(this.slideSprite);
        this.slideSprite.setZIndex(9);
        
        this.slideStartX = this.slideSprite.getX();
        this.slideStartY = this.slideSprite.getY();
        this.slideEndX = this.slideStartX + 80.0f;
        this.slideEndY = this.slideStartY;
        
        this.handleSprite = new SizedDitheredSprite(this, this.bodySprite.getX() + 445.42123f, this.bodySprite.getY() + 38.932495f, /* Width */102.982735f, /* Height */14.233385f, flashRegion, this.vertexBufferObjectManager);
        this.attachChild(this.handleSprite);
        this.handleSprite.setZIndex(9);
        
        this.handleStartX = this.handleSprite.getX();
        this.handleStartY = this.handleSprite.getY();
        this.handleEndX = this.handleStartX + 70.0f;
        this.handleEndY = this.handleStartY;
        
        // The box starts at handleEndX and 10 units above the handle. It is 20 units taller (34.23
        // against 14.23), so it reaches 10 units past each edge. Alpha 0 and hidden, it never
        // draws.
        this.handleTouchArea = new FireButton2(this, this.bodySprite.getX() + 445.42123f + 70.0f, this.bodySprite.getY() + 38.932495f - 10.0f, /* Width */47.982735f, /* Height */34.233383f, activity.pixelRegion, this.vertexBufferObjectManager);
        this.attachChild(this.handleTouchArea);
        this.handleTouchArea.setZIndex(11);
        this.handleTouchArea.setAlpha(0.0f);
        this.handleTouchArea.setVisible(false);
        this.registerTouchArea(this.handleTouchArea);
        
        this.rotateButton = new RotateButton2(this, this.bodySprite.getX() + 483.93512f, this.bodySprite.getY() + 89.79592f, /* Width */40.607014f, /* Height */22.187336f, pinDownRegion, this.vertexBufferObjectManager);
        this.attachChild(this.rotateButton);
        this.rotateButton.setZIndex(11);
        // Pivot at 50.1% across and 51.1% down, just off the exact center.
        this.rotateButton.setRotationCenter(this.rotateButton.getWidth() * 0.5010309f, this.rotateButton.getHeight() * 0.51132077f);
        this.registerTouchArea(this.rotateButton);
        
        this.triggerSprite = new HoldButton2(this, this.bodySprite.getX() + 466.77133f, this.bodySprite.getY() + 107.587654f, /* Width */25.117739f, /* Height */35.164833f, pinRegion, this.vertexBufferObjectManager);
        this.attachChild(this.triggerSprite);
        
        this.triggerSprite.setZIndex(9);
        // Pivot at the top-left corner, so the -20 degree press in onTriggerPressed swings the
        // trigger around that corner.
        this.triggerSprite.setRotationCenter(0, 0);
        this.registerTouchArea(this.triggerSprite);
        
        this.magazineSprite = new ResetButtonSprite(this, this.bodySprite.getX() + 360.8582f, this.bodySprite.getY() + 94.19152f, /* Width */79.12088f, /* Height */153.63684f, slideDownRegion, this.vertexBufferObjectManager);
        this.attachChild(this.magazineSprite);
        this.magazineSprite.setZIndex(9);
        this.registerTouchArea(this.magazineSprite);
        
        this.magazineStartX = this.magazineSprite.getX();
        this.magazineStartY = this.magazineSprite.getY();
        this.magazineEndX = this.magazineStartX;
        this.magazineEndY = this.magazineStartY + 80.0f;
        
        this.attachChild(this.vibrationToggle = new SoundToggleButton(this, this.cameraHeight - 60.0f, this.frontRegionAlt, this.vertexBufferObjectManager));
        this.registerTouchArea(this.vibrationToggle);
        
        // Full white when vibration is on and half grey when it is off, so the button shows the
        // current setting from the start.
        if (activity.vibrationEnabled) {
            this.vibrationToggle.setColor(1f, 1f, 1f);
        } else {
            this.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
        }
        
        this.attachChild(this.infinityToggle = new ToggleAnimatedSprite(this, this.cameraHeight - 60.0f, this.magazineTiles, this.vertexBufferObjectManager));
        this.registerTouchArea(this.infinityToggle);
        
        // Tile 1 means infinite ammo is on; tile 0 means off.
        if (activity.infinityBullets) {
            this.infinityToggle.setCurrentTileIndex(1);
        } else {
            this.infinityToggle.setCurrentTileIndex(0);
        }
        
        this.toggleButton = new ToggleSprite2(this, this.cameraHeight - 60, this.backRegionAlt, this.vertexBufferObjectManager);
        this.attachChild(this.toggleButton);
        this.registerTouchArea(this.toggleButton);
        
        // Covers the whole camera at z 20, above every other part, and starts hidden.
        this.overlaySprite = new LabelSprite(this, this.cameraWidth, this.cameraHeight, this.flashDownRegion, this.vertexBufferObjectManager);
        this.attachChild(this.overlaySprite);
        this.overlaySprite.setVisible(false);
        this.overlaySprite.setZIndex(20);
        
        this.setOnSceneTouchListener(new TouchActionListener(this, 7));
        
        this.rotationModifier = new RotationModifier(0.0f, 0.0f, 0.0f);
        this.triggerRotationModifier = new RotationModifier(0.0f, 0.0f, 0.0f);
        
        this.timerModifier = new PhaseMoveModifier(this, 0);
        this.slideReturnModifier = new PhaseMoveModifier(this, 1);
        this.handlePullModifier = new PhaseMoveModifier(this, 2);
        
        this.handleReturnModifier = new PhaseMoveModifier(this, 3);
        this.magazineOutModifier = new PhaseMoveModifier(this, 4);
        
        this.slideModifier = new PhaseMoveModifier(this, 5);
        this.magazineInModifier = new PhaseMoveModifier(this, 6);
        
        this.registerUpdateHandler(new SceneUpdateHandler(this, 6));
        
        // Children were attached before some z-indexes were set; sortChildren orders drawing by
        // z-index once, after all parts are in place.
        this.sortChildren();
    }

    @Override
    public final void loadTextures() {
        MainActivity activity = this.gameActivity;
        // Each index 0 to 4 builds a pair of textures from AssetStreamOpener5 and
        // AssetStreamOpener6. All textures are loaded before their full-size regions are taken. An
        // IOException ends this block and leaves the later textures, regions and all three pools
        // null, but the sounds below are still tried.
        try {
            this.slideTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener5(this, 0));
            this.slideDownTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener6(this, 0));
            this.pinTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener5(this, 1));
            this.pinDownTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener6(this, 1));
            this.smokeTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener5(this, 2));
            this.smokeDownTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener6(this, 2));
            this.flashTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener5(this, 3));
            this.flashDownTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener6(this, 3));
            this.helpTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener5(this, 4));
            this.helpDownTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener6(this, 4));
            
            this.slideTexture.load();
            this.slideDownTexture.load();
            this.pinTexture.load();
            this.pinDownTexture.load();
            this.smokeTexture.load();
            this.smokeDownTexture.load();
            this.flashTexture.load();
            this.flashDownTexture.load();
            this.helpTexture.load();
            this.helpDownTexture.load();
            
            this.slideRegion = TextureRegionFactory.extractFromTexture(this.slideTexture);
            this.slideDownRegion = TextureRegionFactory.extractFromTexture(this.slideDownTexture);
            this.pinRegion = TextureRegionFactory.extractFromTexture(this.pinTexture);
            this.pinDownRegion = TextureRegionFactory.extractFromTexture(this.pinDownTexture);
            this.smokeRegion = TextureRegionFactory.extractFromTexture(this.smokeTexture);
            this.smokeDownRegion = TextureRegionFactory.extractFromTexture(this.smokeDownTexture);
            this.flashRegion = TextureRegionFactory.extractFromTexture(this.flashTexture);
            this.flashDownRegion = TextureRegionFactory.extractFromTexture(this.flashDownTexture);
            this.helpRegion = TextureRegionFactory.extractFromTexture(this.helpTexture);
            this.helpDownRegion = TextureRegionFactory.extractFromTexture(this.helpDownTexture);

            // Pools need their regions, so they come after extraction; smokeSprite, casingSprite
            // and shellSprite get codes 2, 0 and 1.
            this.smokeSprite = new SpritePool(this, helpRegion, 2);
            this.casingSprite = new SpritePool(this, helpDownRegion, 0);
            this.shellSprite  =  new SpritePool(this, this.gameActivity.smokeRegion, 1);
        } catch (IOException e) { Debug.e(e); }

        // Load Audio
        try {
            // One failing sound stops the rest. Every play() in this class checks for null, so a
            // missing sound only silences that effect.
            this.emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/empty.ogg");
            this.magazineSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mg_2/m16_magazine.ogg");
            this.boltSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mg_2/m16_zatvor.ogg");
            this.shotSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mg_2/m16_shot.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) { Debug.e(e); }

        // Runs last, whether or not either block failed.
        super.loadTextures();
    }

    @Override
    public final void onInit() {
        // Returns the scene to rest. It disarms any held fire, eases the trigger back to 0 degrees
        // over 0.05 s from wherever it is, restores the camera to its unshifted full view and
        // stops vibration.
        this.idle = true;
        this.triggerHeld = false;
        
        this.triggerSprite.unregisterEntityModifier(this.triggerRotationModifier);
        this.triggerRotationModifier.reset(0.05f, this.triggerSprite.getRotation(), 0.0f);
        this.triggerSprite.registerEntityModifier(this.triggerRotationModifier);
        
        this.gameActivity.camera.set(0.0f, 0.0f, this.cameraWidth, this.cameraHeight);
        
        this.stopVibration();
    }

    @Override
    public final void unloadResources() {
        // Each texture and sound is null-checked, so unloading after a partial load, or twice, is
        // allowed. Clearing the fields lets the null checks in fire() and onTriggerPressed skip
        // released sounds.
        try {
            if (this.slideTexture != null) this.slideTexture.unload();
            if (this.slideDownTexture != null) this.slideDownTexture.unload();
            if (this.pinTexture != null) this.pinTexture.unload();
            if (this.pinDownTexture != null) this.pinDownTexture.unload();
            if (this.smokeTexture != null) this.smokeTexture.unload();
            if (this.smokeDownTexture != null) this.smokeDownTexture.unload();
            if (this.flashTexture != null) this.flashTexture.unload();
            if (this.flashDownTexture != null) this.flashDownTexture.unload();
            if (this.helpTexture != null) this.helpTexture.unload();
            if (this.helpDownTexture != null) this.helpDownTexture.unload();
            
            this.slideTexture = null;
            this.slideDownTexture = null;
            this.pinTexture = null;
            this.pinDownTexture = null;
            this.smokeTexture = null;
            this.smokeDownTexture = null;
            this.flashTexture = null;
            this.flashDownTexture = null;

            this.helpTexture = null;
            this.helpDownTexture = null;

            this.slideRegion = null;
            this.slideDownRegion = null;
            this.pinRegion = null;
            this.pinDownRegion = null;
            this.smokeRegion = null;
            this.smokeDownRegion = null;
            this.flashRegion = null;
            this.flashDownRegion = null;
            this.helpRegion   = null;
            this.helpDownRegion = null;
            if (this.emptySound != null) this.emptySound.release();
            this.emptySound = null;
            if (this.magazineSound != null) this.magazineSound.release();
            this.magazineSound = null;
            if (this.boltSound != null) this.boltSound.release();
            this.boltSound = null;
            if (this.shotSound != null) this.shotSound.release();
            this.shotSound = null;
        } catch (Exception e) { Debug.e(e); }
        
        // The base class releases its own resources only after this scene's are gone.
        super.unloadResources();
    }

    /**
     * Runs one shot: slide recoil, shot sound, ammo bookkeeping, a 0.05 s timer move and three
     * pooled effects. It checks no ammo or magazine state; those checks are in onTriggerPressed.
     */
    public final void fire() {
        this.slideSprite.unregisterEntityModifier(this.slideModifier);
        // The slide goes from slideStartX to slideEndX, 80 units to the right, in 0.04 s.
        this.slideModifier.reset(this.slideMoveDuration, this.slideStartX, this.slideEndX, this.slideStartY, this.slideEndY);
        this.slideSprite.registerEntityModifier(this.slideModifier);
        if (this.shotSound != null) this.shotSound.play();
        
        if (!this.gameActivity.infinityBullets) {
            this.ammoCount--;
            this.displayedAmmo = this.ammoCount;
        } else {
            // A very large count keeps the ammo checks in onTriggerPressed from ever reaching
            // zero.
            this.ammoCount = 9999999;
        }
        
        this.shotQueued = false;
        
        this.timerSprite.unregisterEntityModifier(this.timerModifier);
        this.timerModifier.reset(this.flashFadeDuration, -100.0f, -200.0f, 1000.0f, 1000.0f);
        this.timerSprite.registerEntityModifier(this.timerModifier);
        
        // Smoke gets a random tilt of -105 to -75 degrees (nextInt(31) gives 0 to 30). It drifts
        // from x 410 to somewhere from 440 to 540, and from y 215 up to -50, taking the sprite's
        // scale field as its duration.
        EffectSprite smoke = (EffectSprite) this.smokeSprite.obtainPoolItem();
        MainActivity activity = smoke.owner.gameActivity;
        smoke.setRotation(activity.random.nextInt(31) - 105.0f);
        PooledMoveModifier smokeMove = smoke.particles;
        smoke.unregisterEntityModifier(smokeMove);
        smokeMove.reset(smoke.scale, 410.0f, activity.random.nextInt(101) + 440.0f, 215.0f, -50.0f);
        smoke.registerEntityModifier(smokeMove);
        
        // The casing slides left from x -7 to -100 at a steady y of 218, taking casing.scaleFactor
        // as its duration.
        ResettableBarSprite casing = (ResettableBarSprite) this.casingSprite.obtainPoolItem();
        PooledMoveModifier casingMove = casing.helper;
        casing.unregisterEntityModifier(casingMove);
        casingMove.reset(casing.scaleFactor, -7.0f, -100.0f, 218.0f, 218.0f);
        casing.registerEntityModifier(casingMove);
        
        // Shell tilt is -15 to 15 degrees. It moves from (330, 180) to x 310 to 350 and y 50 to
        // 70; for example, draws of 20 and 5 give (330, 65).
        PooledEffectSprite shell = (PooledEffectSprite) this.shellSprite.obtainPoolItem();
        MainActivity activity3 = shell.gameScene.gameActivity;
        shell.setRotation(activity3.random.nextInt(31) - 15);
        PooledMoveModifier shellMove = shell.flashEffect;
        shell.unregisterEntityModifier(shellMove);
        // Both shell modifiers are removed before either is reset, so a reused shell never carries
        // a second copy of either one.
        AlphaFadeModifier shellFade = shell.smokeEffect;
        shell.unregisterEntityModifier(shellFade);
        
        shellMove.reset(shell.scale, 330.0f, 310.0f + activity3.random.nextInt(41), 180.0f, 70 - activity3.random.nextInt(21));
        shell.registerEntityModifier(shellMove);
        
        // Alpha goes from 0.5 to 0 over the same duration as the move, so the shell is gone when
        // it arrives.
        shellFade.reset(shell.scale, 0.5f, 0.0f);
        shell.registerEntityModifier(shellFade);
    }

    /**
     * The trigger swing comes first, so the press shows even when nothing can fire.
     */
    public final void onTriggerPressed() {
        this.triggerSprite.unregisterEntityModifier(this.triggerRotationModifier);
        this.triggerRotationModifier.reset(0.05f, this.triggerSprite.getRotation(), -20.0f);
        this.triggerSprite.registerEntityModifier(this.triggerRotationModifier);
        
        // Without both a magazine and a chambered round, only the empty click plays.
        if (!(this.magazineInserted && this.chamberLoaded)) {
            if (this.emptySound != null) this.emptySound.play();
            return;
        }

        // Mode 0 plays the empty click even with ammo left, then matches neither mode check below
        // and does not arm.
        if (this.fireMode == 0 && this.emptySound != null) {
            this.emptySound.play();
        }

        // Modes 1 and 2 set triggerHeld only while ammo remains. They differ only in vibration:
        // the four-step pattern for 1 and a single 50 ms pulse for 2.
        if (this.fireMode == 1) {
            if (this.ammoCount <= 0) {
                if (this.emptySound != null) this.emptySound.play();
                MainActivity.logDebug("play empty sound 2");
                return;
            }
            this.triggerHeld = true;
            if (this.gameActivity.vibrationEnabled) {
                this.vibratePattern(this.vibrationPattern);
            }
        } else if (this.fireMode == 2) {
            if (this.ammoCount <= 0) {
                if (this.emptySound != null) this.emptySound.play();
                MainActivity.logDebug("play empty sound 3");
                return;
            }
            this.triggerHeld = true;
            if (this.gameActivity.vibrationEnabled) {
                this.vibrate(50L);
            }
        }
    }
}
