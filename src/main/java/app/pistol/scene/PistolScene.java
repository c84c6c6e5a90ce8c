/*
 * Builds and runs an interactive gun scene. The constructor lays out a panel with hammer, trigger
 * and barrel sprites, a six-slot cylinder with one touch sprite per slot, and setting toggles, all
 * placed from the panel's position and ordered by z-index. loadTextures fills the regions, sounds
 * and sprite pools that the sprites and fire() read, and unloadResources releases them. fire()
 * swings the trigger and hammer and steps the chamber index around ammoStates. On a loaded slot it
 * spends the round with vibration, flash, a pooled bullet and casing and a shot sound; otherwise
 * it plays an empty click.
 */
package app.pistol.scene;

import app.ads2.AdMoveModifier;
import app.game.scene.BaseGameScene;
import app.util.GameUtils;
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

public final class PistolScene extends BaseGameScene {

    public final long fireCooldownMs = 500;
    public long lastFireTime = 0;
    public final long frameIntervalMs = 25;
    public long lastFrameTime = 0;

    public final MainActivity activity;
    public SpritePool4 bulletPool, casingPool;
    /**
     * These modifiers are reused across shots: fire() unregisters, resets and re-registers each
     * one instead of allocating new ones.
     */
    public final RotationModifier rotationModifier;
    public final RotationStepModifier triggerModifier;
    /*
     * flash
     */
    public final AdMoveModifier flashModifier;

    public final Sprite flashSprite;
    public final WideDitherSprite panelSprite;
    public final TouchSprite2 hammerSprite;
    public final ActionSprite triggerSprite;
    public final SwipeSprite barrelSprite;
    public final AimSprite aimSprite;
    public final VisibilityToggleButton switchSprite;
    public final SizedSprite overlaySprite;
    public final DitheredSprite8 cylinderSprite;
    /**
     * One sprite per cylinder slot, index-aligned with ammoStates. Each slot has its own class,
     * but all share bulletRegion.
     */
    public final Sprite[] bulletSprites;

    public TextureRegion panelRegion, hammerRegion, triggerRegion, flashRegion;
    public TextureRegion overlayRegion, barrelRegion, cylinderRegion, bulletRegion;
    public Sound emptySound, chamberSound, reloadSound, loadSound1, loadSound2;
    public Sound[] pistolEmptySounds, emptySounds, shotSounds;

    public BitmapTexture casingTextureA, casingTextureB;
    public BitmapTexture barrelTextureA, barrelTextureB;
    public BitmapTexture slideTextureA, slideTextureB;
    public BitmapTexture cylinderTextureA, cylinderTextureB;

    /**
     * Duration handed to flashModifier on every shot, 0.05.
     */
    public final float animDuration;
    public boolean isAnimating;
    public boolean chamberSpinning;
    /**
     * Six chamber slots. A value of 1 means loaded, and fire() clears it to 0 unless infinite
     * bullets is on. Any other value counts as empty.
     */
    public final int[] ammoStates;
    /**
     * Index of the slot last fired, 0 to 5. fire() advances it before testing, so from the start
     * value 0 the first shot checks slot 1.
     */
    public int chamberIndex;
    public float pivotY;
    public float shellY;
    public float smokeY;
    public boolean isLoaded;
    /**
     * While this is true, every shot takes the empty branch even on a loaded slot.
     */
    public boolean isJammed;

    public PistolScene(MainActivity activity) {
        this.activity = activity;
        super(activity.mainActivity);
        this.animDuration = 0.05f;
        this.isAnimating = false;
        this.chamberSpinning = true;
        this.ammoStates = new int[6];
        this.chamberIndex = 0;
        this.pivotY = 0f;
        this.shellY = 0f;
        this.smokeY = 0f;
        this.isLoaded = false;
        this.isJammed = false;
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        // Touch areas are tested front to back. An area that gets ACTION_DOWN keeps receiving move
        // events even after the finger slides off it.
        setOnAreaTouchTraversalFrontToBack();
        setTouchAreaBindingOnActionMoveEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        
        // Hidden 10 by 10 pixel sprite that flashModifier animates on each live shot.
        flashSprite = new Sprite(0, 0, 10, 10, activity.pixelRegion, vertexBufferManager);
        flashSprite.setVisible(false);
        attachChild(flashSprite);
        // The panel is centred vertically and then dropped 20 units, because 191.42578 is half its
        // 382.85156 height. With a scene height of 480 it lands at y of about 68.6, and its x is
        // width/2 - 320.
        this.panelSprite = new WideDitherSprite(this, width / 2.0f - 360.0f + 40.0f, 20.0f + (height / 2.0f - 191.42578f), 382.85156f, panelRegion, vertexBufferManager);
        panelSprite.setZIndex(10);
        attachChild(panelSprite);

        // Hammer, trigger and barrel positions are fixed offsets from the panel, so moving the
        // panel moves all three.
        hammerSprite = new TouchSprite2(this, panelSprite.getX() + 480.23438f, panelSprite.getY() + 22.851562f, 107.92969f, 86.484375f, hammerRegion, vertexBufferManager);
        attachChild(hammerSprite);
        hammerSprite.setZIndex(9);
        // The pivot is given as fractions of the sprite size, so it follows the size. With width
        // 107.93 and height 86.48 it lands near (22.85, 69.61).
        hammerSprite.setRotationCenter(hammerSprite.getWidth() * (307 - 242) / 307, hammerSprite.getHeight() * (246 - 48) / 246);
        registerTouchArea(hammerSprite);

        triggerSprite = new ActionSprite(this, panelSprite.getX() + 428.20312f, panelSprite.getY() + 155.03906f, 63.28125f, 105.11719f, triggerRegion, vertexBufferManager);
        attachChild(triggerSprite);
        triggerSprite.setZIndex(9);
        // Same fractional pivot: 63.28*56/180 gives an x of 19.69, and 105.12*23/299 gives a y of
        // about 8.09.
        triggerSprite.setRotationCenter(triggerSprite.getWidth() * (180 - 124) / 180, triggerSprite.getHeight() * (299 - 276) / 299);
        registerTouchArea(triggerSprite);

        barrelSprite = new SwipeSprite(this, panelSprite.getX() + 370.89844f, panelSprite.getY() + 33.75f, 106.52344f, 114.25781f, barrelRegion, vertexBufferManager);
        attachChild(barrelSprite);
        barrelSprite.setZIndex(11);
        registerTouchArea(barrelSprite);
        // pivotY keeps the barrel's Y as built.
        pivotY = barrelSprite.getY();

        // The aim overlay copies the barrel's bounds and is tinted translucent red. It is then
        // hidden and moved to y 5000, but stays registered as a touch area.
        aimSprite = new AimSprite(this, barrelSprite.getX(), barrelSprite.getY(), barrelSprite.getWidth(), barrelSprite.getHeight(), activity.pixelRegion, vertexBufferManager);
        attachChild(aimSprite);
        aimSprite.setColor(1.0f, 0.0f, 0.0f);
        aimSprite.setAlpha(0.25f);
        aimSprite.setZIndex(13);
        aimSprite.setY(5000);
        registerTouchArea(aimSprite);
        aimSprite.setVisible(false);
        
        cylinderSprite = new DitheredSprite8(this, cylinderRegion, vertexBufferManager);
        attachChild(cylinderSprite);
        // shellY keeps the cylinder's starting Y from before it is moved out to 5000.
        shellY = cylinderSprite.getY();
        cylinderSprite.setY(5000);
        // Each slot sprite is a child of the cylinder, so it moves with it, yet each is registered
        // with the scene as its own touch area.
        bulletSprites = new Sprite[6];
        bulletSprites[0] = new ToggleButtonSprite(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[0]);
        registerTouchArea(bulletSprites[0]);
        bulletSprites[1] = new OptionSprite(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[1]);
        registerTouchArea(bulletSprites[1]);
        bulletSprites[2] = new OneShotSprite(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[2]);
        registerTouchArea(bulletSprites[2]);
        bulletSprites[3] = new ItemSlotSprite(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[3]);
        registerTouchArea(bulletSprites[3]);
        bulletSprites[4] = new RevealSprite(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[4]);
        registerTouchArea(bulletSprites[4]);
        bulletSprites[5] = new RevealSprite2(this, bulletRegion, vertexBufferManager);
        cylinderSprite.attachChild(bulletSprites[5]);
        registerTouchArea(bulletSprites[5]);
        
        vibrationToggle = new SoundToggleButton6(this, height - 60, frontRegionAlt, vertexBufferManager);
        attachChild(vibrationToggle);
        registerTouchArea(vibrationToggle);
        // A white tint shows vibration as on and a half grey tint shows it as off.
        if(activity.vibrationEnabled) vibrationToggle.setColor(1.f, 1.f, 1.f);
        else vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
        
        infinityToggle = new ModeToggleButton(this, height - 60, magazineTiles, vertexBufferManager);
        attachChild(infinityToggle);
        registerTouchArea(infinityToggle);
        // Infinite mode shows tile 1 and loads all six slots, so every shot fires. Otherwise the
        // slots stay at their built value of 0.
        if(activity.infinityBullets){
            infinityToggle.setCurrentTileIndex(1);
            for(int i=0;i<ammoStates.length;i++) ammoStates[i] = 1;
        }
        else infinityToggle.setCurrentTileIndex(0);
        
        switchSprite = new VisibilityToggleButton(this, height - 60, backRegionAlt, vertexBufferManager);
        attachChild(switchSprite);
        registerTouchArea(switchSprite);
        
        // Full-scene overlay, hidden and given z-index 20, which is above every other z-index set
        // here.
        overlaySprite = new SizedSprite(this, width, height, overlayRegion, vertexBufferManager);
        attachChild(overlaySprite);
        overlaySprite.setVisible(false);
        overlaySprite.setZIndex(20);

        setOnSceneTouchListener(new TouchActionListener(this, 12));
        
        // Created with zero values; real durations and angles arrive only when fire() resets them.
        this.rotationModifier = new RotationModifier(0, 0, 0);
        this.triggerModifier = new RotationStepModifier(this, 1);
        this.flashModifier = new AdMoveModifier(this);

        registerUpdateHandler(new SceneUpdateHandler(this, 9));
        // Applies the z-indices set above, since setZIndex alone does not reorder drawing.
        sortChildren();
    }

    /*
     * Loads textures and sounds.
     */
    @Override
    public void loadTextures() {
        MainActivity main = activity;
        try {
            // Textures come in A/B pairs from two opener classes that share an index from 0 to 3.
            // Every texture is loaded before any region is extracted from it.
            this.casingTextureA = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener2(this, 0));
            this.casingTextureB = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener3(this, 0));
            this.barrelTextureA = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener2(this, 1));
            this.barrelTextureB = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener3(this, 1));
            this.slideTextureA = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener2(this, 2));
            this.slideTextureB = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener3(this, 2));
            this.cylinderTextureA = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener2(this, 3));
            this.cylinderTextureB = new BitmapTexture(main.getTextureManager(), new AssetStreamOpener3(this, 3));
            
            this.casingTextureA.load();
            this.casingTextureB.load();
            this.barrelTextureA.load();
            this.barrelTextureB.load();
            this.slideTextureA.load();
            this.slideTextureB.load();
            this.cylinderTextureA.load();
            this.cylinderTextureB.load();
            // Each region covers a whole texture, and the pairing crosses names: casingTextureA
            // feeds panelRegion, barrelTextureB feeds flashRegion and cylinderTextureB feeds
            // bulletRegion.
            this.panelRegion = TextureRegionFactory.extractFromTexture(this.casingTextureA);
            this.hammerRegion = TextureRegionFactory.extractFromTexture(this.casingTextureB);
            this.triggerRegion = TextureRegionFactory.extractFromTexture(this.barrelTextureA);
            this.flashRegion = TextureRegionFactory.extractFromTexture(this.barrelTextureB);
            this.overlayRegion = TextureRegionFactory.extractFromTexture(this.slideTextureA);
            this.barrelRegion = TextureRegionFactory.extractFromTexture(this.slideTextureB);
            this.cylinderRegion = TextureRegionFactory.extractFromTexture(this.cylinderTextureA);
            this.bulletRegion = TextureRegionFactory.extractFromTexture(this.cylinderTextureB);

            // Array sizes match the assets loaded into them: five, three and two.
            this.pistolEmptySounds = new Sound[5];
            this.emptySounds = new Sound[3];
            this.shotSounds = new Sound[2];

            // One try covers every load, so the first failure skips all later assets and leaves
            // their fields null. Both catches only log.
            emptySound = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "mfx/empty.ogg");
            
            this.pistolEmptySounds[0] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "pistol_1/pistol_1_empty1.ogg");
            this.pistolEmptySounds[1] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "pistol_1/pistol_1_empty2.ogg");
            this.pistolEmptySounds[2] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "pistol_1/pistol_1_empty3.ogg");
            this.pistolEmptySounds[3] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "pistol_1/pistol_1_empty4.ogg");
            this.pistolEmptySounds[4] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "pistol_1/pistol_1_empty5.ogg");

            this.emptySounds[0] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/empty1.mp3");
            this.emptySounds[1] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/empty2.mp3");
            this.emptySounds[2] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/empty3.mp3");

            this.shotSounds[0] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/shot1.ogg");
            this.shotSounds[1] = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/shot2.ogg");
                    
            this.chamberSound = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/chamber.ogg");
            this.reloadSound = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/reload.ogg");
            this.loadSound1 = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/load1.ogg");
            this.loadSound2 = SoundFactory.createSoundFromAsset(main.getSoundManager(), main.getApplicationContext(), "8/load2.ogg");
        } catch (final IOException ioe) {
            Debug.e(ioe);
        } catch (Exception e){
            Debug.e(e);
        }

        // The pools are built after the try, so they are created even when a load failed. The
        // bullet pool uses flashRegion and the casing pool uses the activity's casing region.
        this.bulletPool = new SpritePool4(this, flashRegion, 0);
        this.casingPool = new SpritePool4(this, activity.casingRegion, 1);
        super.loadTextures();
    }
    
    // Restore active camera to the scene's initial bounds.
    @Override
    public void onInit(){
        activity.camera.set(0, 0, width, height);
        stopVibration();
    }

    // Releases textures and sounds.
    @Override
    public void unloadResources(){
        // All releases share one try. A null left by a failed load is skipped. The first
        // exception skips the rest, but super.unloadResources() still runs.
        try {
            if (this.casingTextureA != null) this.casingTextureA.unload();
            if (this.casingTextureB != null) this.casingTextureB.unload();
            if (this.barrelTextureA != null) this.barrelTextureA.unload();
            if (this.barrelTextureB != null) this.barrelTextureB.unload();
            if (this.slideTextureA != null) this.slideTextureA.unload();
            if (this.slideTextureB != null) this.slideTextureB.unload();
            if (this.cylinderTextureA != null) this.cylinderTextureA.unload();
            if (this.cylinderTextureB != null) this.cylinderTextureB.unload();

            // Fields are nulled after release so that a second unload skips them through the null
            // checks.
            this.casingTextureA = null;
            this.casingTextureB = null;
            this.barrelTextureA = null;
            this.barrelTextureB = null;
            this.slideTextureA = null;
            this.slideTextureB = null;
            this.cylinderTextureA = null;
            this.cylinderTextureB = null;
            this.panelRegion = null;
            this.hammerRegion = null;
            this.triggerRegion = null;
            this.flashRegion = null;
            this.overlayRegion = null;
            this.barrelRegion = null;
            this.cylinderRegion = null;
            this.bulletRegion = null;

            if (this.emptySound != null) this.emptySound.release();
            this.emptySound = null;
            if (this.chamberSound != null) this.chamberSound.release();
            this.chamberSound = null;
            if (this.reloadSound != null) this.reloadSound.release();
            this.reloadSound = null;
            if (this.loadSound1 != null) this.loadSound1.release();
            this.loadSound1 = null;
            if (this.loadSound2 != null) this.loadSound2.release();
            this.loadSound2 = null;
            if (this.pistolEmptySounds[0] != null) this.pistolEmptySounds[0].release();
            this.pistolEmptySounds[0] = null;
            if (this.pistolEmptySounds[1] != null) this.pistolEmptySounds[1].release();
            this.pistolEmptySounds[1] = null;
            if (this.pistolEmptySounds[2] != null) this.pistolEmptySounds[2].release();
            this.pistolEmptySounds[2] = null;
            if (this.pistolEmptySounds[3] != null) this.pistolEmptySounds[3].release();
            this.pistolEmptySounds[3] = null;
            if (this.pistolEmptySounds[4] != null) this.pistolEmptySounds[4].release();
            this.pistolEmptySounds[4] = null;

            if (this.emptySounds[0] != null) this.emptySounds[0].release();
            this.emptySounds[0] = null;
            if (this.emptySounds[1] != null) this.emptySounds[1].release();
            this.emptySounds[1] = null;
            if (this.emptySounds[2] != null) this.emptySounds[2].release();
            this.emptySounds[2] = null;

            if (this.shotSounds[0] != null) this.shotSounds[0].release();
            this.shotSounds[0] = null;
            if (this.shotSounds[1] != null) this.shotSounds[1].release();
            this.shotSounds[1] = null;
        } catch (Exception e){
            Debug.e(e);
        }
        super.unloadResources();
    }

    // Fire a shot: update recoil animations, spawn casing and flash, and play fire or empty sound.
    public void fire() {
        // The modifier is unregistered first so the reused instance is never attached twice. It
        // then restarts from the current angle, so an interrupted swing carries on, turning the
        // trigger to -27 degrees over 0.15.
        triggerSprite.unregisterEntityModifier(triggerModifier);
        triggerModifier.reset(0.15f, triggerSprite.getRotation(), -27f);
        triggerSprite.registerEntityModifier(triggerModifier);
        
        hammerSprite.unregisterEntityModifier(rotationModifier);
        // The hammer swings to 45 degrees over the same 0.15.
        rotationModifier.reset(0.15f, hammerSprite.getRotation(), 45f);
        hammerSprite.registerEntityModifier(rotationModifier);
        
        chamberIndex += 1;
        // Wraps 5 back to 0, cycling through the six slots.
        if(chamberIndex > 5) chamberIndex = 0;

        // Fires only on a loaded slot while not jammed; any other case falls through to the empty
        // click.
        if(ammoStates[chamberIndex] == 1 && isJammed == false){
            if(activity.infinityBullets == false){
                ammoStates[chamberIndex] = 0;
            }
            if(activity.vibrationEnabled) vibrate(120);
            flashSprite.unregisterEntityModifier(flashModifier);
            flashModifier.reset(animDuration, -100, -200, 1000, 1000);
            flashSprite.registerEntityModifier(flashModifier);
                
            // The cast requires bulletPool to hand out RotatedCasingSprite items. Each item reuses
            // its own recycleModifier, reset with the item's scale.
            RotatedCasingSprite bullet = (RotatedCasingSprite)this.bulletPool.obtainPoolItem();
            bullet.unregisterEntityModifier(bullet.recycleModifier);
            bullet.recycleModifier.reset(bullet.scale, 105, -120, 108, 108);
            bullet.registerEntityModifier(bullet.recycleModifier);
                
            OverlaySprite casing = (OverlaySprite)this.casingPool.obtainPoolItem();
            // Random tilt from -15 to 15 degrees, because nextInt(31) yields 0..30.
            casing.setRotation(casing.owner.activity.random.nextInt(31) - 15);
            casing.unregisterEntityModifier(casing.fadeModifier);
            casing.unregisterEntityModifier(casing.pulseModifier);
            // The third argument ranges from -45 to -5 and the fifth from -60 to -40, so each
            // casing takes a slightly different path. The fade and pulse both use casing.speed as
            // their duration.
            casing.fadeModifier.reset(casing.speed, -25, -45 + casing.owner.activity.random.nextInt(41), 60, -40 - casing.owner.activity.random.nextInt(21));
            casing.registerEntityModifier(casing.fadeModifier);
            casing.pulseModifier.reset(casing.speed, 0.8f, 0);
            casing.registerEntityModifier(casing.pulseModifier);

            final int shotIndex = GameUtils.randomIndex(2);
            // The null check skips a shot sound that failed to load.
            if(shotSounds[shotIndex] != null) shotSounds[shotIndex].play();
        }else{
            // nextInt(3) gives 0..2, which matches the three empty sounds.
            int random = activity.random.nextInt(3);
            if(emptySounds[random] != null) emptySounds[random].play();
        }
    }
}
