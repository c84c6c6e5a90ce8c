/*
 * Builds a second white-background pistol scene with a gun body, slide, trigger, safety knob,
 * lever and a chambered shell, and animates firing and shell ejection. The constructor takes
 * regions and the shell pool that loadTextures creates, then places parts at offsets from the gun
 * body and records start and end points. It registers touch areas, the two toggles, a touch
 * listener and a per-frame update handler. fire() shoots only when needsReload is true and
 * reloading is false: it plays one of three shot sounds, runs flash and cartridge animations and
 * clears needsReload; otherwise it plays the empty sound. resetShell ejects a pooled shell and
 * re-animates the chambered one.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

import app.game.scene.BaseGameScene;

public final class GameScene7 extends BaseGameScene {
    public Sound[] emptySounds;
    /**
     * shellPool must exist before the constructor takes the chambered shell from it; loadTextures
     * creates it.
     */
    public SpritePool3 shellPool;
    public SpritePool3 cartridgePool;
    public Sound load1Sound;
    public Sound load2Sound;
    /**
     * Three slots, and fire() picks one with nextInt(3), which covers indexes 0..2 exactly.
     */
    public Sound[] shotSounds;
    public Sound emptySound;
    public BitmapTexture bodyTextureD;
    public Sound load4Sound;
    public BitmapTexture triggerMaskD;
    public TextureRegion shellRegion;
    public TextureRegion bodyRegion;
    public final SceneMoveModifier2 slideMove;
    /**
     * The constructor sets this to safety X minus trigger X; both are offsets from the gun body,
     * so it is 536.17474 - 449.22748 = 86.94726.
     */
    public float recoil = 0.0f;
    public BitmapTexture leverTextureD;
    public BitmapTexture leverMaskD;
    public TextureRegion safetyRegion;
    public TextureRegion leverRegion;
    public TextureRegion triggerRegion;
    public TextureRegion slideRegion;
    public final Lever lever;
    public final float slideDuration = 0.2f;

    public final float triggerDuration = 0.2f;
    public final SceneMoveModifier2 slideMoveBack;
    public boolean reloading = false;
    /**
     * fire() shoots only when needsReload is true and reloading is false, and every shot clears
     * needsReload. In the code here only the constructor, with infinite ammo on, sets it true.
     */
    public boolean needsReload = false;
    public int shotIndex = 0;
    public final RotationModifier leverRotation;
    public final float flashDurationA = 0.2f;

    public float leverAngle = 0f;
    public final Sprite flashA;
    public final float flashDurationB = 0.05f;
    public final Sprite flashB;
    public boolean fired = false;
    /**
     * fire() sets shellReady true after each shot and resetShell sets it false.
     */
    public boolean shellReady = false;
    public final SliderThumb trigger;
    public final MoveModifier triggerMove;

    public final GroundSprite gunBody;
    public final Sprite slide;
    public final float triggerStartX;
    public final float triggerStartY;
    public final float triggerEndX;
    public final float triggerEndY;
    public final SliderKnob safety;
    public final float safetyStartX;
    public final float safetyStartY;
    public final float safetyEndX;
    public final float safetyEndY;
    public final MoveModifier safetyMove;
    public final BulletSprite2 shell;
    public final SceneMoveModifier2 flashMoveA;
    public final SceneMoveModifier2 flashMoveB;
    public final MainActivity activity;
    public BitmapTexture triggerTexture;
    public BitmapTexture bodyMaskTexture;

    /**
     * Parts are placed relative to gunBody, so it must be built before them, and each start point
     * is read right after its sprite is created.
     */
    public GameScene7(MainActivity activity0){
        // Set before super: the base constructor loads the resources, which reads this field
        this.activity = activity0;
        super(activity0.mainActivity);
        // 136.8 serves both as the body's constructor value and as the slide sprite's height.
        float groundY = 136.8f;
        recoil = 0.0f;
        leverAngle = 0.0f;
        reloading = false;
        fired = false;
        shellReady = false;

        Background background = new Background(1.0f, 1.0f, 1.0f);
        setBackground(background);

        // The chambered shell is drawn from the pool at -90 degrees at (480, 144); resetShell's
        // move for this sprite uses the same 480 and 144 values.
        shell = (BulletSprite2) shellPool.obtainPoolItem();
        shell.setRotation(-90.0f);
        shell.setPosition(480.0f, 144.0f);

        // Both flash sprites are 10 by 10 dot sprites kept hidden; fire() attaches flashMoveA and
        // flashMoveB to them.
        flashA = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, activity0.dotRegion, vertexBufferObjectManager);
        flashA.setVisible(false);
        attachChild(flashA);

        flashB = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, activity0.dotRegion, vertexBufferObjectManager);
        flashB.setVisible(false);
        attachChild(flashB);

        // Gun body (z=10)
        GroundSprite groundSprite2 = new GroundSprite(this, groundY, bodyRegion, vertexBufferObjectManager);
        gunBody = groundSprite2;
        gunBody.setZIndex(10);
        attachChild(gunBody);

        // Slide (z=7)
        Sprite sprite4 = new Sprite(gunBody.getX(), gunBody.getY(), 800.0f, groundY, slideRegion, vertexBufferObjectManager);
        // The slide is 800 wide, placed at the body's own position with z 7, so the body at z 10
        // draws over it.
        slide = sprite4;
        slide.setZIndex(7);
        attachChild(sprite4);

        // Trigger visual (z=9)
        SliderThumb sliderThumb = new SliderThumb(this, gunBody.getX() + 449.22748f, gunBody.getY() + 7.671028f,
                123.2f, 26.84016f, triggerRegion, vertexBufferObjectManager);
        trigger = sliderThumb;
        attachChild(sliderThumb);
        trigger.setZIndex(9);
        // The pivot is 91% across and 64% down: 123.2 × 0.91 ≈ 112.1 and 26.84 × 0.64 ≈ 17.2.
        trigger.setRotationCenter(trigger.getWidth() * 0.91f, trigger.getHeight() * 0.64f);
        registerTouchArea(trigger);
        setTouchAreaBindingOnActionDownEnabled(true);

        // Trigger start
        triggerStartX = trigger.getX();
        triggerStartY = trigger.getY();

        // Trigger end = start + 65
        triggerEndX = triggerStartX + 65.0f;
        // The trigger's end point is 65 units right of its start and at the same height.
        triggerEndY = triggerStartY;

        // Safety visual (z=12)
        SliderKnob sliderKnob = new SliderKnob(this, gunBody.getX() + 536.17474f, gunBody.getY() + 16.194393f,
                14.4912f, 32.814217f, safetyRegion, vertexBufferObjectManager);
        safety = sliderKnob;
        attachChild(sliderKnob);
        safety.setZIndex(12);
        // The knob pivots near its top: 14.49 × 0.388 ≈ 5.63 across and 32.81 × 0.110 ≈ 3.62 down.
        safety.setRotationCenter(safety.getWidth() * 0.3882353f, safety.getHeight() * 0.11038961f);
        registerTouchArea(safety);
        setTouchAreaBindingOnActionDownEnabled(true);

        // Safety start
        safetyStartX = safety.getX();
        safetyStartY = safety.getY();

        // Safety end = start + 65 (X)
        safetyEndX = safetyStartX + 65.0f;
        // The safety's end point is likewise 65 units right of its start, with unchanged Y.
        safetyEndY = safetyStartY;

        // recoil = safetyX - triggerX
        recoil = safety.getX() - trigger.getX();

        // Lever (z=9) - fire button
        Lever diagonalDragButton = new Lever(this, gunBody.getX() + 548.1087f - 0, gunBody.getY() + 49.861683f,
                13.2f, 27.264242f, leverRegion, vertexBufferObjectManager);
        // The lever sits at body X + 548.1087, since subtracting 0 changes nothing; fire() tilts
        // it to -20 degrees about its origin.
        lever = diagonalDragButton;
        attachChild(diagonalDragButton);
        lever.setZIndex(9);
        lever.setRotationCenter(0, 0);
        registerTouchArea(lever);

        // Vibration toggle
        SoundToggleButton5 vibrationToggleButton = new SoundToggleButton5(
                this,
                cameraHeight - 60.0f,
                frontRegionAlt,
                vertexBufferObjectManager
        );
        vibrationToggle = vibrationToggleButton;
        attachChild(vibrationToggleButton);
        registerTouchArea(vibrationToggle);

        // The toggle's tint mirrors the setting: white when vibration is on, 50% grey when off.
        if (activity0.vibrationEnabled)
            vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
        else
            vibrationToggle.setColor(0.5f, 0.5f, 0.5f);

        // Infinite ammo toggle
        TileToggle toggleButton = new TileToggle(
                this,
                cameraHeight - 60.0f,
                magazineTiles,
                vertexBufferObjectManager
        );
        infinityToggle = toggleButton;
        attachChild(toggleButton);
        registerTouchArea(infinityToggle);

        // Infinite ammo shows tile 1 and starts the scene armed with needsReload true; otherwise
        // tile 0 and needsReload keeps its false default.
        if (activity0.infinityBullets) {
            infinityToggle.setCurrentTileIndex(1);
            reloading = false;
            needsReload = true;
        } else {
            infinityToggle.setCurrentTileIndex(0);
        }

        setOnSceneTouchListener(new TouchActionListener(this, 11));

        // Modifiers
        new RotationModifier(0.0f, 0.0f, 0.0f);
        // A single lever rotation is reused: both onInit and fire() unregister it, reset it and
        // register it again.
        leverRotation = new RotationModifier(0.0f, 0.0f, 0.0f);

        slideMove = new SceneMoveModifier2(this, 2);
        slideMoveBack = new SceneMoveModifier2(this, 3);

        triggerMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        safetyMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

        flashMoveA = new SceneMoveModifier2(this, 0);
        flashMoveB = new SceneMoveModifier2(this, 1);

        // The handler is registered on the scene, so the engine calls it on every scene update.
        IUpdateHandler updateHandler = new SceneUpdateHandler(this, 8);
        registerUpdateHandler(updateHandler);

        // The sort applies the z-indexes: safety 12, body 10, trigger and lever 9, slide 7.
        sortChildren();
    }

    @Override
    public final void loadTextures() {
        // Textures and sounds load through the base class's gameActivity field; the cartridge
        // region below comes from this.activity.
        MainActivity gameActivity = this.gameActivity;

        try {
            bodyTextureD = new BitmapTexture(gameActivity.getTextureManager(), new PartTextureOpener(this,0));
            bodyMaskTexture = new BitmapTexture(gameActivity.getTextureManager(), new TriggerTextureOpener(this,0));
            triggerTexture = new BitmapTexture(gameActivity.getTextureManager(), new PartTextureOpener(this,1));
            triggerMaskD = new BitmapTexture(gameActivity.getTextureManager(), new TriggerTextureOpener(this,1));
            leverTextureD = new BitmapTexture(gameActivity.getTextureManager(), new PartTextureOpener(this,2));
            leverMaskD = new BitmapTexture(gameActivity.getTextureManager(), new TriggerTextureOpener(this,2));

            bodyTextureD.load();
            triggerTexture.load();
            triggerMaskD.load();
            bodyMaskTexture.load();
            leverTextureD.load();
            leverMaskD.load();

            // Regions are paired by load order, not by field name: leverRegion comes from
            // triggerMaskD, slideRegion from bodyMaskTexture, shellRegion from leverTextureD and
            // safetyRegion from leverMaskD.
            bodyRegion = TextureRegionFactory.extractFromTexture(bodyTextureD);
            triggerRegion = TextureRegionFactory.extractFromTexture(triggerTexture);
            leverRegion = TextureRegionFactory.extractFromTexture(triggerMaskD);
            slideRegion = TextureRegionFactory.extractFromTexture(bodyMaskTexture);
            shellRegion = TextureRegionFactory.extractFromTexture(leverTextureD);
            safetyRegion = TextureRegionFactory.extractFromTexture(leverMaskD);

            // If an IOException was thrown above, both pools stay null, and the constructor's
            // shellPool.obtainPoolItem call depends on shellPool.
            shellPool = new SpritePool3(this, shellRegion, 1);
            cartridgePool = new SpritePool3(this, activity.cartridgeRegion ,0);
        } catch (IOException iOException) {
            Debug.e(iOException);
        }

        // The arrays are allocated outside the try, so they exist even when every sound fails;
        // unloadResources indexes them directly.
        this.shotSounds = new Sound[3];
        this.emptySounds = new Sound[4];

        try {
            // A failing asset leaves its own field and every field after it null; the error is
            // only printed.
            this.emptySound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "mfx/empty.ogg");

            this.shotSounds[0] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/shot1.ogg");
            this.shotSounds[1] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/shot2.ogg");
            this.shotSounds[2] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/shot3.ogg");

            this.load1Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/load1.ogg");
            this.load2Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/load2.ogg");
            this.load4Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/load4.ogg");

            this.emptySounds[0] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/empty1.ogg");
            this.emptySounds[1] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/empty2.ogg");
            this.emptySounds[2] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/empty3.ogg");
            this.emptySounds[3] = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "7/empty4.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The base class loads its resources after these blocks, whether or not they succeeded.
        super.loadTextures();
    }

    @Override
    public final void onInit() {
        RotationModifier rotationModifier2 = leverRotation;
        lever.unregisterEntityModifier(rotationModifier2);
        // The lever turns back from its current angle to 0 over 0.05 s, undoing the -20 tilt from
        // fire().
        rotationModifier2.reset(0.05f, lever.getRotation(), 0.0f);
        lever.registerEntityModifier(rotationModifier2);

        float gameWorldWidth = cameraWidth;
        float gameWorldHeight = cameraHeight;
        activity.camera.set(0.0f, 0.0f, gameWorldWidth, gameWorldHeight);
        stopVibration();
    }

    @Override
    public final void unloadResources() {
        // One try covers every release. Null fields from a failed load are skipped; any other
        // failure skips the rest. The base unload still runs.
        try {
            if (bodyTextureD != null) bodyTextureD.unload();
            if (triggerTexture != null) triggerTexture.unload();
            if (triggerMaskD != null) triggerMaskD.unload();
            if (bodyMaskTexture != null) bodyMaskTexture.unload();
            if (leverTextureD != null) leverTextureD.unload();
            if (leverMaskD != null) leverMaskD.unload();
            bodyTextureD = null;
            triggerTexture = null;
            triggerMaskD = null;
            bodyMaskTexture = null;
            leverTextureD = null;
            leverMaskD = null;
            bodyRegion = null;
            triggerRegion = null;
            leverRegion = null;
            slideRegion = null;
            shellRegion = null;
            safetyRegion = null;

            if (emptySound != null) emptySound.release();
            emptySound = null;

            if (load1Sound != null) load1Sound.release();
            load1Sound = null;
            if (load2Sound != null) load2Sound.release();
            load2Sound = null;
            if (load4Sound != null) load4Sound.release();
            load4Sound = null;

            // Only the slots are nulled and the arrays stay allocated, so a repeated unload
            // indexes them and skips each null entry.
            if (shotSounds[0] != null) shotSounds[0].release();
            shotSounds[0] = null;
            if (shotSounds[1] != null) shotSounds[1].release();
            shotSounds[1] = null;
            if (shotSounds[2] != null) shotSounds[2].release();
            shotSounds[2] = null;

            if (emptySounds[0] != null) emptySounds[0].release();
            emptySounds[0] = null;
            if (emptySounds[1] != null) emptySounds[1].release();
            emptySounds[1] = null;
            if (emptySounds[2] != null) emptySounds[2].release();
            emptySounds[2] = null;
            if (emptySounds[3] != null) emptySounds[3].release();
            emptySounds[3] = null;
        } catch (Exception e2) {
            Debug.e(e2);
        }
        super.unloadResources();
    }

    public final void resetShell() {
        // A shell taken from the pool is ejected, separate from the chambered shell field.
        BulletSprite2 bulletSprite = (BulletSprite2) shellPool.obtainPoolItem();
        bulletSprite.setRotation(-90.0f);
        RecycleModifier flashEffect = bulletSprite.shellEffect;
        bulletSprite.unregisterEntityModifier(flashEffect);

        float duration = bulletSprite.minScale;

        MainActivity activity1 = bulletSprite.owner.activity;

        // The duration is the sprite's minScale. The third value is 330 plus nextInt(700), so
        // 330..1029; 480, 144 and -654 are fixed.
        flashEffect.reset(duration, 480.0f, 330.0f + activity1.random.nextInt(700), 144.0f, -654);
        bulletSprite.registerEntityModifier(flashEffect);
        RotationModifier rotationEffect = bulletSprite.rotationModifier;
        bulletSprite.unregisterEntityModifier(rotationEffect);
        // The shell turns from -90 to -140 plus 0..99, so it ends between -140 and -41 degrees.
        rotationEffect.reset(bulletSprite.minScale, -90.0f, -140 + activity1.random.nextInt(100));
        bulletSprite.registerEntityModifier(rotationEffect);
        shellReady = false;
        BulletSprite2 shellSprite = shell;
        MoveModifier moveModifier = shellSprite.moveModifier;
        shellSprite.unregisterEntityModifier(moveModifier);
        float duration2 = shellSprite.maxScale;
        // The chambered shell animates over its maxScale with fixed values 480, 480, 164, 144.
        moveModifier.reset(duration2, 480.0f, 480.0f, 164.0f, 144.0f);
        shellSprite.registerEntityModifier(moveModifier);
    }

    public final void fire() {
        Sprite leverButton = this.lever;

        RotationModifier leverRotation = this.leverRotation;

        leverButton.unregisterEntityModifier(leverRotation);
        // The lever tilts to -20 degrees over 0.05 s on every call, whether or not a shot follows.
        leverRotation.reset(0.05f, leverButton.getRotation(), -20.0f);
        leverButton.registerEntityModifier(leverRotation);

        if (needsReload && !reloading) {
            MainActivity activity1 = this.activity;

            int iRandom = activity1.random.nextInt(3);
            // A sound that failed to load leaves a null slot, so that roll fires silently while
            // the animations still run.
            Sound sound = shotSounds[iRandom];

            if (sound != null) {
                sound.play();
            }

            // Both branches clear needsReload; only infinite mode also runs flashA for
            // flashDurationA (0.2 s) with fixed values -100, -200, 1000, 1000.
            if (!activity1.infinityBullets) {
                this.needsReload = false;
            } else {
                this.needsReload = false;

                SceneMoveModifier2 sceneMoveModifier = this.flashMoveA;
                sceneMoveModifier.reset(this.flashDurationA, -100.0f, -200.0f, 1000.0f, 1000.0f);
                this.flashA.registerEntityModifier(sceneMoveModifier);
            }

            Sprite sprite = this.flashB;

            SceneMoveModifier2 modifier = this.flashMoveB;

            sprite.unregisterEntityModifier(modifier);
            // flashB runs on every shot for flashDurationB (0.05 s) with the same fixed values as
            // flashA.
            modifier.reset(this.flashDurationB, -100.0f, -200.0f, 1000.0f, 1000.0f);
            sprite.registerEntityModifier(modifier);

            SpritePool3 spritePool = this.cartridgePool;
            BulletSprite bulletSprite = (BulletSprite) spritePool.obtainPoolItem();

            MainActivity activity2 = bulletSprite.owner.activity;

            // The cartridge's rotation is random between -15 and 15 degrees.
            bulletSprite.setRotation(activity2.random.nextInt(31) + -15);

            RecycleModifier flashEffect = bulletSprite.flashEffect;
            bulletSprite.unregisterEntityModifier(flashEffect);

            AlphaFadeModifier smokeEffect = bulletSprite.smokeEffect;
            bulletSprite.unregisterEntityModifier(smokeEffect);

            float f = bulletSprite.pulseScale;

            float horizontalSpreadOffset = -60.0f;
            float verticalDistance = 110.0f;
            float angleMin = -90.0f;
            int angleRange = 61; // 0-60
            int durationMin = 50;
            int durationRange = 26; // 0-25

            // With nextInt(61) giving 0..60, this value falls in -90..-30; a roll of 25 gives -65.
            float finalAngle = angleMin + activity2.random.nextInt(angleRange);

            // 50 minus 0..25 gives 25..50.
            int finalDuration = durationMin - activity2.random.nextInt(durationRange);

            // Values are passed in this order: the pulseScale duration, -60, the -90..-30 value,
            // 110, the 25..50 value. The third and fifth are the random ones, whatever their local
            // names suggest.
            flashEffect.reset(f, horizontalSpreadOffset, finalAngle, verticalDistance, finalDuration);
            bulletSprite.registerEntityModifier(flashEffect);
            // The fade uses the same pulseScale duration with 0.5 and 0.0, so the cartridge fades
            // while it flies.
            smokeEffect.reset(bulletSprite.pulseScale, 0.5f, 0.0f);
            bulletSprite.registerEntityModifier(smokeEffect);

            // Each shot resets shotIndex to 0 and clears fired.
            this.shotIndex = 0;
            this.fired = false;

            if (!this.shellReady) {
                // After the if, shellReady is true following every shot; the test only skips a
                // redundant write.
                this.shellReady = true;
            }

            if (activity1.vibrationEnabled) {
                // Vibration happens only for real shots, and only when the setting is on.
                vibrate(80L);
            }

        } else {
            Sound sound = this.emptySound;
            if (sound != null) {
                // A dry fire plays only the empty sound; the lever still tilted above.
                sound.play();
            }
        }
    }
}
