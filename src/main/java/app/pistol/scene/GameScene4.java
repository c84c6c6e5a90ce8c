/*
 * Builds a pistol screen. Hammer, slider handle, trigger, safety and magazine sprites sit at fixed
 * offsets from a pistol sprite, with half-transparent hidden overlays on the slider and trigger,
 * three option toggles and a hidden top-layer LayoutSprite. loadTextures fills the texture,
 * region, pool and sound fields that the constructor then places sprites with, and unloadResources
 * releases them. pullTrigger checks triggerHeld, hammerCocked, shotState and ammo, then either
 * arms a shot by setting shotFired or plays the empty sound. shoot plays one discharge: hammer
 * move, fire sound, ammo count, backdrop move and three pooled effect sprites. Modifiers are
 * reused by unregistering, resetting and registering them again.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import app.game.scene.BaseGameScene;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class GameScene4 extends BaseGameScene {
	/**
	 * These z-indexes take effect through sortChildren at the end of the constructor, and a higher
	 * value draws on top. Shadow (8) sits under the hammer, magazine and safety (9), which sit
	 * under the pistol (10). Slide and trigger (11) draw over the pistol, the overlays (12) over
	 * those, and exitSprite (20) over everything.
	 */
	public static final int ENTITY_LAYER_PISTOL = 10;
	public static final int ENTITY_LAYER_MAGAZINE = 9;
	public static final int ENTITY_LAYER_SLIDE = 11;
	public static final int ENTITY_LAYER_TRIGGER = 11;
	public static final int ENTITY_LAYER_HAMMER = 9;
	public static final int ENTITY_LAYER_SAFETY = 9;
	public static final int ENTITY_LAYER_SHADOW = 8;
	public static final int ENTITY_LAYER_FLASH = 12;
	public static final int ENTITY_LAYER_OVERLAY = 20;

    public final MainActivity activity;
    public final Sprite backdropSprite;
    public final BackgroundSprite pistolSprite;
    public final Sprite shadowSprite;
    public final DitheredSprite3 sliderHandleSprite;
    public final DitheredSprite2 hammerSprite;
    public final TriggerSprite flashSprite;
    public final ModeToggleSprite triggerSprite;
    public final SoundToggleSprite2 triggerFlashSprite;
    public final TouchButtonSprite safetySprite;
    public final ReloadSprite magazineSprite;
    public final VisibilityToggleSprite visibilityToggleSprite;
    public final LayoutSprite exitSprite;
    /**
     * loadTextures sets these texture, region, pool and sound fields, and the constructor comment
     * says it runs during super(). So they must keep no initializer: Java runs field initializers
     * after super() returns, and an initializer would overwrite the loaded value.
     */
    public BitmapTexture menuTexture0;
    public BitmapTexture menuTexture1;
    public BitmapTexture menuTexture2;
    public BitmapTexture menuTexture3;
    public BitmapTexture menuTexture4;
    public BitmapTexture menuTexture5;
    public BitmapTexture menuTexture6;
    public BitmapTexture menuTexture7;
    public BitmapTexture menuTexture8;
    public BitmapTexture menuTexture9;
    public TextureRegion menuRegion0;
    public TextureRegion menuRegion1;
    public TextureRegion menuRegion2;
    public TextureRegion menuRegion3;
    public TextureRegion menuRegion4;
    public TextureRegion menuRegion5;
    public TextureRegion menuRegion6;
    public TextureRegion menuRegion7;
    public TextureRegion menuRegion8;
    public TextureRegion menuRegion9;
    public Sound magazineSound;
	public Sound emptySound;
	public Sound lockSound;
	public Sound fireSound;
	public Sound clickSound;
	/**
	 * The pool kinds are casingPool 0, smokePool 1 and shellPool 2. shoot casts their items to
	 * BarrelSprite, ClipSprite and HammerSprite2.
	 */
	public SpritePool2 casingPool;
	public SpritePool2 smokePool;
	public SpritePool2 shellPool;
	public final RotationModifier safetyRotation;
	/**
	 * The constructor passes these indexes: backdropMove 0, magazineMove 1, stepMove2 2, stepMove3
	 * 3, stepMove4 4, hammerMove 5 and stepMove5 6. The field names and indexes don't line up
	 * after stepMove4.
	 */
	public final MoveStepModifier backdropMove;
    public final MoveStepModifier magazineMove;
    public final MoveStepModifier stepMove2;
    public final MoveStepModifier stepMove3;
    public final MoveStepModifier stepMove4;
    public final MoveStepModifier stepMove5;
    public final MoveStepModifier hammerMove;
    public final RotationModifier triggerRotation;

    // ===========================================================
	// Fields
	// ===========================================================
	
    public final long frameInterval = (long) ((1f / 15f) * 1000f);
    public long lastDebugTimestamp = 0;
    /**
     * pullTrigger sets this to arm a shot, and stopFiring and onInit clear it. pullTrigger never
     * calls shoot itself.
     */
    public boolean shotFired = false;
    public float recoilOffset = 0f;
    /**
     * Picks the pullTrigger branch. 0 plays the empty sound, 1 arms with the vibration pattern,
     * and 2 arms with one 40 ms pulse. Any other value does nothing.
     */
    public int shotState;
    public boolean shotPending;
    public boolean reloadingActive;
	public boolean triggerHeld;
	public boolean hammerCocked;
	public boolean sliderMoving;
	public boolean canFire = true;
	public boolean ammoSpent;
	public final int magazineCapacity = 30;
	/**
	 * shoot takes one off ammo per shot. ammoDisplay follows it only in finite mode: the infinite
	 * branch sets ammo to 9999999 and leaves ammoDisplay at its last value.
	 */
	public int ammo = 30;
	public int ammoDisplay = 30;
	/**
	 * Assigned 0.05 s in the constructor. shoot uses it as the duration of the backdrop move.
	 */
	public final float recoilDuration;
	public final float hammerPullDurationSeconds = 0.040000003f;
	/**
	 * These end points are final and set once in the constructor. The hammer ends 80 to the right
	 * of where it was placed, the slider handle 130 to the right, and the magazine has 80 added to
	 * its Y.
	 */
	public final float hammerStartX;
	public final float hammerStartY;
	public final float hammerEndX;
	public final float hammerEndY;
	public final float sliderStartX;
	public final float sliderStartY;
	public final float sliderEndX;
	public final float sliderEndY;
	public final long[] vibrationPattern = {70,70,70,70};
	public final float magazineStartX;
	public final float magazineStartY;
	public final float magazineEndX;
	public final float magazineEndY;
	
	public final float pullStrength = 0.18f;
	public final float releaseStrength = 0.24f;
	public final float fallbackStrength = 0.14f;
	public final float settleStrength = 0.14f;

	// ===========================================================
	// Constructors
	// ===========================================================

	public GameScene4(final MainActivity pActivity) {
		// loadTextures, run by the base constructor, reads it.
		this.activity = pActivity;
		super(pActivity.mainActivity);


		setBackground(new Background(1.0f, 1.0f, 1.0f));
		
		// In this file, only backdropMove in shoot moves this sprite. It starts hidden at 10 by 10
		// units.
		backdropSprite = new Sprite(0f, 0f, 10f, 10f, activity.overlayRegion, vertexBufferManager);
		backdropSprite.setVisible(false);
		
		attachChild(backdropSprite);

		// Reusable modifiers
		backdropMove = new MoveStepModifier(this, 0);
		magazineMove = new MoveStepModifier(this, 1);
		stepMove2 = new MoveStepModifier(this, 2);
		stepMove3 = new MoveStepModifier(this, 3);
		stepMove4 = new MoveStepModifier(this, 4);
		hammerMove = new MoveStepModifier(this, 5);
		stepMove5 = new MoveStepModifier(this, 6);
		triggerRotation = new RotationModifier(0, 0, 0);
		// Zero-duration placeholder. onInit and pullTrigger reset it with a 0.05 s duration before
		// each registration.
		safetyRotation = new RotationModifier(0, 0, 0);
		
		// The regions used from here on were already filled by loadTextures during super().
		pistolSprite = new BackgroundSprite(this, 312.5f, menuRegion0, vertexBufferManager);
		pistolSprite.setZIndex(ENTITY_LAYER_PISTOL);
		attachChild(pistolSprite);
		
		shadowSprite = new Sprite(pistolSprite.getX(), pistolSprite.getY(), 800f, 312.5f, menuRegion4, vertexBufferManager);
		shadowSprite.setZIndex(ENTITY_LAYER_SHADOW);
		attachChild(shadowSprite);
		
		// Parts are placed at fixed offsets from the pistol's position only at construction time.
		// They are children of the scene, not of pistolSprite, so moving the pistol later does not
		// carry them along.
		hammerSprite = new DitheredSprite2(this, pistolSprite.getX() + 567.1875f, pistolSprite.getY() + 116.796875f, 88.671875f, 21.484375f, menuRegion5, vertexBufferManager);
		hammerSprite.setZIndex(ENTITY_LAYER_HAMMER);
		attachChild(hammerSprite);
		hammerStartX = hammerSprite.getX();
		hammerStartY = hammerSprite.getY();
		hammerEndX = hammerStartX + 80f;
		hammerEndY = hammerStartY;

		sliderHandleSprite = new DitheredSprite3(this, pistolSprite.getX() + 150.390625f, pistolSprite.getY() + 73.828125f, 44.140625f, 39.453125f, menuRegion6, vertexBufferManager);
		sliderHandleSprite.setZIndex(ENTITY_LAYER_SLIDE);
		attachChild(sliderHandleSprite);
		sliderStartX = sliderHandleSprite.getX();
		sliderStartY = sliderHandleSprite.getY();
		sliderEndX = sliderStartX + 130f;
		sliderEndY = sliderStartY;
		// The overlay copies the slider handle's position and size and uses the activity's overlay
		// region.
		flashSprite = new TriggerSprite(this, sliderHandleSprite.getX() + 0, sliderHandleSprite.getY(), sliderHandleSprite.getWidth(), sliderHandleSprite.getHeight(), activity.overlayRegion, vertexBufferManager);
		attachChild(flashSprite);
		
		// Scaling about the left edge at mid-height stretches it to 4 times the handle width
		// toward sliderEndX only, and to 1.25 times the height about its middle.
		flashSprite.setScaleCenter(0f, flashSprite.getHeight() / 2f);
		flashSprite.setScaleX(4f);
		flashSprite.setScaleY(1.25f);

		flashSprite.setZIndex(ENTITY_LAYER_FLASH);
		
		flashSprite.setAlpha(0.5f);
		flashSprite.setVisible(false);
		
		recoilDuration = 0.05f;
		
		
		registerTouchArea(flashSprite);
		
		triggerSprite = new ModeToggleSprite(
				this,
				pistolSprite.getX() + 405.00003f,
				pistolSprite.getY() + 154.6875f,
				25f,
				19.921875f,
				menuRegion3,
				vertexBufferManager
				);
		attachChild(triggerSprite);
		triggerSprite.setZIndex(ENTITY_LAYER_TRIGGER);
		// The pivot is at about 60% of the width and 49% of the height. The overlay below uses the
		// same fractions, so both turn about the same point.
		triggerSprite.setRotationCenter(triggerSprite.getWidth() * 0.5984375f, triggerSprite.getHeight() * 0.49019608f);
		
		triggerFlashSprite = new SoundToggleSprite2(this, triggerSprite.getX(), triggerSprite.getY(), triggerSprite.getWidth(), triggerSprite.getHeight(), activity.overlayRegion, vertexBufferManager);
		attachChild(triggerFlashSprite);
		triggerFlashSprite.setZIndex(ENTITY_LAYER_FLASH);
		triggerFlashSprite.setRotationCenter(triggerFlashSprite.getWidth() * 0.5984375f, triggerFlashSprite.getHeight() * 0.49019608f);
		registerTouchArea(triggerFlashSprite);
		// Drawn at twice the trigger's size, centred on it, while the pivot fractions stay the
		// same as the trigger's.
		triggerFlashSprite.setScaleCenter(triggerFlashSprite.getWidth() / 2, triggerFlashSprite.getHeight() / 2);
		triggerFlashSprite.setScale(2f);
		triggerFlashSprite.setAlpha(0.5f);
		triggerFlashSprite.setVisible(false);

		safetySprite = new TouchButtonSprite(
				this,
				pistolSprite.getX() + 358.984375f,
				pistolSprite.getY() + 151.171875f,
				23.046875f, 49.609375f,
				menuRegion2,
				vertexBufferManager
				);
		attachChild(safetySprite);
		
		safetySprite.setZIndex(ENTITY_LAYER_SAFETY);
		// The pivot is the sprite's local origin, so the turns to -20 degrees in pullTrigger and
		// back to 0 in onInit swing it about that corner.
		safetySprite.setRotationCenter(0f, 0f);
		registerTouchArea(safetySprite);
		
		magazineSprite = new ReloadSprite(
				this,
				pistolSprite.getX() + 538.28125f,
				pistolSprite.getY() + 170.3125f,
				97.265625f, 160.546875f, menuRegion1,
				vertexBufferManager
				);
		
		attachChild(magazineSprite);
		magazineSprite.setZIndex(ENTITY_LAYER_MAGAZINE);
		registerTouchArea(magazineSprite);
		magazineStartX = magazineSprite.getX();
		magazineStartY = magazineSprite.getY();
		magazineEndX = magazineStartX;
		magazineEndY = magazineStartY + 80f;
		
		vibrationToggle = new SoundToggleButton3(this, cameraHeight - 60f, frontRegionAlt, vertexBufferManager);
		attachChild(vibrationToggle);
		registerTouchArea(vibrationToggle);

		// White marks vibration on and grey at half brightness marks it off, read from the
		// activity at construction.
		if(activity.vibrationEnabled)
			vibrationToggle.setColor(1f, 1f, 1f);
		else
			vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		
		
		infinityToggle = new SoundToggleSprite9(this, cameraHeight - 60f, magazineTiles, vertexBufferManager);
		attachChild(infinityToggle);
		registerTouchArea(infinityToggle);
		// Tile 1 shows infinite ammo on and tile 0 shows it off.
		if(activity.infinityBullets)
			infinityToggle.setCurrentTileIndex(1);
		else
			infinityToggle.setCurrentTileIndex(0);
		
		visibilityToggleSprite = new VisibilityToggleSprite(this, cameraHeight - 60f, backRegionAlt, vertexBufferManager);
		attachChild(visibilityToggleSprite);
		registerTouchArea(visibilityToggleSprite);
		
		exitSprite = new LayoutSprite(this, cameraWidth, cameraHeight, menuRegion7, vertexBufferManager);
		attachChild(exitSprite);
		exitSprite.setVisible(false);
		exitSprite.setZIndex(ENTITY_LAYER_OVERLAY);
		
		setOnSceneTouchListener(new TouchActionListener(this, 3));

		registerUpdateHandler(new SceneUpdateHandler(this, 1));
		
		// Applies the z-indexes set above. Without this call, children draw in the order they were
		// attached.
		sortChildren();

	}

	// ==========================================================
	// create resources
	// ==========================================================

	@Override
	public void loadTextures() {
		
		try {
			// Ten textures. The even-numbered fields come from WeaponAssetOpener and the
			// odd-numbered ones from MagazineAssetOpener, with opener indexes 0 to 4.
			this.menuTexture0 = new BitmapTexture(this.gameActivity.getTextureManager(), new WeaponAssetOpener(this, 0));
			this.menuTexture1 = new BitmapTexture(this.gameActivity.getTextureManager(), new MagazineAssetOpener(this, 0));
			this.menuTexture2 = new BitmapTexture(this.gameActivity.getTextureManager(), new WeaponAssetOpener(this, 1));
			this.menuTexture3 = new BitmapTexture(this.gameActivity.getTextureManager(), new MagazineAssetOpener(this, 1));
			this.menuTexture4 = new BitmapTexture(this.gameActivity.getTextureManager(), new WeaponAssetOpener(this, 2));
			this.menuTexture5 = new BitmapTexture(this.gameActivity.getTextureManager(), new MagazineAssetOpener(this, 2));
			this.menuTexture6 = new BitmapTexture(this.gameActivity.getTextureManager(), new WeaponAssetOpener(this, 3));
			this.menuTexture7 = new BitmapTexture(this.gameActivity.getTextureManager(), new MagazineAssetOpener(this, 3));
			this.menuTexture8 = new BitmapTexture(this.gameActivity.getTextureManager(), new WeaponAssetOpener(this, 4));
			this.menuTexture9 = new BitmapTexture(this.gameActivity.getTextureManager(), new MagazineAssetOpener(this, 4));

			this.menuTexture0.load();
			this.menuTexture1.load();
			this.menuTexture2.load();
			this.menuTexture3.load();
			this.menuTexture4.load();
			this.menuTexture5.load();
			this.menuTexture6.load();
			this.menuTexture7.load();
			this.menuTexture8.load();
			this.menuTexture9.load();
			
			// Each texture is loaded before its region is taken. extractFromTexture takes a region
			// covering the whole texture.
			this.menuRegion0 = TextureRegionFactory.extractFromTexture(this.menuTexture0);
			this.menuRegion1 = TextureRegionFactory.extractFromTexture(this.menuTexture1);
			this.menuRegion2 = TextureRegionFactory.extractFromTexture(this.menuTexture2);
			this.menuRegion3 = TextureRegionFactory.extractFromTexture(this.menuTexture3);
			this.menuRegion4 = TextureRegionFactory.extractFromTexture(this.menuTexture4);
			this.menuRegion5 = TextureRegionFactory.extractFromTexture(this.menuTexture5);
			this.menuRegion6 = TextureRegionFactory.extractFromTexture(this.menuTexture6);
			this.menuRegion7 = TextureRegionFactory.extractFromTexture(this.menuTexture7);
			this.menuRegion8 = TextureRegionFactory.extractFromTexture(this.menuTexture8);
			this.menuRegion9 = TextureRegionFactory.extractFromTexture(this.menuTexture9);

			// The pools need menuRegion8 and menuRegion9, so they are built after extraction. An
			// IOException earlier in this try skips them and leaves these pools and every later
			// field in the block null.
			shellPool = new SpritePool2(this, menuRegion8, 2);
			casingPool = new SpritePool2(this, menuRegion9, 0);
            smokePool = new SpritePool2(this, activity.smokeRegion, 1);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
        try {
	    	// A failed sound is left null, which is why every play() is null-checked. Any
	    	// exception is printed.
	    	this.emptySound = SoundFactory.createSoundFromAsset(this.gameActivity.getSoundManager(), this.gameActivity.getApplicationContext(), "13/empty.ogg");
	    	this.magazineSound = SoundFactory.createSoundFromAsset(this.gameActivity.getSoundManager(), this.gameActivity.getApplicationContext(), "13/magazine.ogg");
	    	this.lockSound = SoundFactory.createSoundFromAsset(this.gameActivity.getSoundManager(), this.gameActivity.getApplicationContext(), "13/zatvor.ogg");
	    	this.fireSound = SoundFactory.createSoundFromAsset(this.gameActivity.getSoundManager(), this.gameActivity.getApplicationContext(), "13/fire.ogg");
	    	this.clickSound = SoundFactory.createSoundFromAsset(this.gameActivity.getSoundManager(), this.gameActivity.getApplicationContext(), "13/click.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// The base class loads its own assets last, after this scene's assets.
		super.loadTextures();
	}
	
	@Override
	public void onInit() {
		// Ready to fire again with nothing armed. The safety turns back to 0 degrees over 0.05 s
		// from wherever it is, the reverse of pullTrigger's -20, and the camera returns to the
		// full view.
		this.canFire = true;
		this.shotFired = false;
		safetySprite.unregisterEntityModifier(safetyRotation);
		safetyRotation.reset(0.05f, safetySprite.getRotation(), 0f);
		safetySprite.registerEntityModifier(safetyRotation);
		this.activity.camera.set(0, 0, cameraWidth, cameraHeight);
		stopVibration();
	}

	@Override
	public void unloadResources() {

		// One try covers everything. A null field after a failed load is skipped. An exception
		// skips every later unload and release here, but super.unloadResources still runs.
		try {
			if (this.menuTexture0 != null) this.menuTexture0.unload();
			if (this.menuTexture1 != null) this.menuTexture1.unload();
			if (this.menuTexture2 != null) this.menuTexture2.unload();
			if (this.menuTexture3 != null) this.menuTexture3.unload();
			if (this.menuTexture4 != null) this.menuTexture4.unload();
			if (this.menuTexture5 != null) this.menuTexture5.unload();
			if (this.menuTexture6 != null) this.menuTexture6.unload();
			if (this.menuTexture7 != null) this.menuTexture7.unload();
			if (this.menuTexture8 != null) this.menuTexture8.unload();
			if (this.menuTexture9 != null) this.menuTexture9.unload();

			// Nulling each field makes a second call skip every unload and release.
			this.menuTexture0 = null;
			this.menuTexture1 = null;
			this.menuTexture2 = null;
			this.menuTexture3 = null;
			this.menuTexture4 = null;
			this.menuTexture5 = null;
			this.menuTexture6 = null;
			this.menuTexture7 = null;
			this.menuTexture8 = null;
			this.menuTexture9 = null;

			this.menuRegion0 = null;
			this.menuRegion1 = null;
			this.menuRegion2 = null;
			this.menuRegion3 = null;
			this.menuRegion4 = null;
			this.menuRegion5 = null;
			this.menuRegion6 = null;
			this.menuRegion7 = null;
			this.menuRegion8 = null;
			this.menuRegion9 = null;

			if (this.emptySound != null) this.emptySound.release();
			this.emptySound = null;

			if (this.magazineSound != null) this.magazineSound.release();
			this.magazineSound = null;

			if (this.lockSound != null) this.lockSound.release();
			this.lockSound = null;

			if (this.fireSound != null) this.fireSound.release();
			this.fireSound = null;

			if (this.clickSound != null) this.clickSound.release();
			this.clickSound = null;

		} catch (final Exception e) {
			Debug.e(e);
		}

		super.unloadResources();

	}
	
	// =============================================================================
	// touch handling
	// =============================================================================

	public void shoot() {
		// Unregistering first means that if the previous hammer move is still running, the same
		// instance is not registered twice. The hammer then travels from start to end in 0.04 s.
		hammerSprite.unregisterEntityModifier(hammerMove);
		hammerMove.reset(hammerPullDurationSeconds, hammerStartX, hammerEndX, hammerStartY, hammerEndY);
		hammerSprite.registerEntityModifier(hammerMove);
		if(fireSound != null)
			fireSound.play();
		// Infinite mode pins ammo at 9999999, so the ammo > 0 checks in pullTrigger keep passing.
		if (!activity.infinityBullets) {
			ammo = ammo - 1;
			ammoDisplay = ammo;
		} else {
			ammo = 9999999;
		}
		ammoSpent = false;
		backdropSprite.unregisterEntityModifier(backdropMove);
		// Read in the same argument order as the hammer call: 0.05 s, x from -100 to -200, y fixed
		// at 1000.
		backdropMove.reset(recoilDuration, -100, -200f, 1000, 1000);
		backdropSprite.registerEntityModifier(backdropMove);
		// The cast relies on shellPool, which has kind 2, handing out HammerSprite2. The rotation
		// is -105 plus 0 to 30, so it falls between -105 and -75 degrees.
		final HammerSprite2 newShellSprite = (HammerSprite2) shellPool.obtainPoolItem();
		newShellSprite.setRotation(activity.random.nextInt(31) - 105f);
		final PooledMoveModifier moveMod = newShellSprite.effect;
		newShellSprite.unregisterEntityModifier(moveMod);
		// The duration is the sprite's scaleFactor. x runs from 600 to between 620 and 700
		// (nextInt(81) adds 0 to 80), and y runs from 180 to -50.
		moveMod.reset(newShellSprite.scaleFactor, 600, (620 + activity.random.nextInt(81)), 180, -50);
		newShellSprite.registerEntityModifier(moveMod);
		final BarrelSprite newCasingSprite = (BarrelSprite) casingPool.obtainPoolItem();
		final PooledMoveModifier moveModCasing = newCasingSprite.effect;
		newCasingSprite.unregisterEntityModifier(moveModCasing);
		// The casing moves straight from x 100 to -100 at y 181.
		moveModCasing.reset(newCasingSprite.scaleFactor, 100, -100, 181, 181);
		newCasingSprite.registerEntityModifier(moveModCasing);
		final ClipSprite newSmokeSprite = (ClipSprite) smokePool.obtainPoolItem();
		// Smoke rotation falls between -15 and 15 degrees. Both modifiers are unregistered first
		// because a reused pooled sprite may still carry them from its last use.
		newSmokeSprite.setRotation(-15 + activity.random.nextInt(31));
		final PooledMoveModifier moveModSmoke = newSmokeSprite.effect;
		newSmokeSprite.unregisterEntityModifier(moveModSmoke);
		final AlphaFadeModifier fadeSmoke = newSmokeSprite.pulse;
		newSmokeSprite.unregisterEntityModifier(fadeSmoke);
		// x runs from 50 to between 30 and 70, and y from 140 to between 40 and 60 (60 minus 0 to
		// 20). The alpha then fades from 0.5 to 0, and both use the sprite's scaleFactor.
		moveModSmoke.reset(newSmokeSprite.scaleFactor, 50, 30 + activity.random.nextInt(41), 140, 60 - activity.random.nextInt(21));
		newSmokeSprite.registerEntityModifier(moveModSmoke);
		fadeSmoke.reset(newSmokeSprite.scaleFactor, 0.5f, 0);
		newSmokeSprite.registerEntityModifier(fadeSmoke);

	}
	
	/** Ends a burst: the update handler calls this when the magazine runs dry. */
	public void stopFiring() {
		shotFired = false;
		stopVibration();
	}

	public void pullTrigger() {
		// The safety swings to -20 degrees on every call, before any check, so it moves even when
		// only the empty sound plays.
		safetySprite.unregisterEntityModifier(safetyRotation);
		safetyRotation.reset(0.05f, safetySprite.getRotation(), -20f);
		safetySprite.registerEntityModifier(safetyRotation);

			// Firing needs both triggerHeld and hammerCocked. If either is false, only the empty
			// sound plays.
			if (triggerHeld && hammerCocked) {
				if(shotState == 0) {
					if(emptySound != null)
						emptySound.play();
				} else if (shotState == 1) {
					if (ammo > 0) {
						shotFired = true;
						// Burst mode vibrates with vibrationPattern, only when the activity has
						// vibration enabled. Only shotFired changes here.
						if(activity.vibrationEnabled) {
							vibratePattern(vibrationPattern);
						}
					} else {
						if(emptySound != null)
							emptySound.play();
						MainActivity.logDebug("play empty sound 2");
					}
				} else if(shotState == 2) {
					if(ammo > 0) {
						shotFired = true;
						if(activity.vibrationEnabled) {
							vibrate(40);
						}
					} else {
						if(emptySound != null)
							emptySound.play();
						MainActivity.logDebug("play empty sound 3");
					}
				}
			} else {
				if(emptySound != null)
					emptySound.play();
			}
	}
}
