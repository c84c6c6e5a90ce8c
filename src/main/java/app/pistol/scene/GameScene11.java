/*
 * A scene for a firearm with a 30-round magazine. It loads twelve bitmap textures and seven
 * sounds, builds and layers the sprites in the constructor, and exposes two actions. fire()
 * handles a trigger press: it decides between an empty click and arming the `shooting` flag.
 * shoot() plays one discharge: hand recoil, a sound, the ammo count, and a casing, bullet and
 * flash taken from the three pools. The constructor reads the region fields that loadTextures()
 * assigns. Flags such as hammerCocked, magazineInserted, fireMode and silenced are public, so any
 * holder of the scene can read or change them.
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

public final class GameScene11 extends BaseGameScene {
	public final float recoilX;
	public final float recoilY;
	public final float shakeX;
	public final float shakeY;
	public boolean shooting;
	/**
	 * The float is truncated by the cast, so the interval is 70 ms.
	 */
	public final long shotInterval;
	/**
	 * Starts at 0 and nothing in this class changes it.
	 */
	public long lastShotTime;
	/**
	 * Each pool is built with a texture region and a kind number; shoot() casts its items to
	 * CasingSprite3, BulletSprite4 and RadarSprite respectively.
	 */
	public ItemPool bulletPool;
	public ItemPool shellPool;
	public ItemPool flashPool;
	public final MainActivity activity;
	public final Sprite flashSprite;
	public final DitheredBannerSprite pistolSprite;
	public final DitherSprite4 slideSprite;
	public final BarrelDitherSprite triggerSprite;
	public final TriggerDitherSprite magazineSprite;
	public final TouchToggleSprite reloadButton;
	public final DitheredSprite7 handSprite;
	public final FireButtonSprite shootButton;
	public final float recoilStartX;
	public final float recoilStartY;
	public final float recoilEndX;
	public final float recoilEndY;
	public final WheelSprite leverSprite;
	public final HammerSprite6 hammerSprite;
	public final HammerTouchSprite handleSprite;
	public final float handleX;
	public final float handleY;
	public final float handleStartX;
	public final float handleEndY;
	public final TriggerButtonSprite lightSprite;
	public final LeverToggleSprite muteButton;
	public final FrameSprite pauseOverlay;
	public final RotationModifier slideRotation;
	public final RotationModifier hammerRotation;
	public final StateMoveModifier flashAnimation;
	public final StateMoveModifier recoilAnimation;
	public final StateMoveModifier bulletAnimation;
	public final StateMoveModifier boltAnimation;
	public final StateMoveModifier shellAnimation;
	public final StateMoveModifier handAnimation;
	public final StateMoveModifier clickAnimation;
	public final StateMoveModifier lightAnimation;
	/**
	 * ammoCount and loadedAmmo also start at this value, 30.
	 */
	public final int magazineSize;
	public int ammoCount;
	public int loadedAmmo;
	/**
	 * fire() acts on 0 (always an empty click), 1 (burst vibration) and 2 (single 50 ms
	 * vibration); any other value gives only the hammer move.
	 */
	public int fireMode;
	public boolean jammed;
	public boolean boltBack;
	public boolean hammerCocked;
	public boolean magazineInserted;
	public final float shotDelta;
	public boolean shellEjected;
	public boolean slideLocked;
	public float slideStartX;
	public float slideStartY;
	/**
	 * Passed as the pattern to vibratePattern() when fireMode is 1.
	 */
	public final long[] burstDelays;
	public boolean canFire;
	public final float recoilDuration;
	/**
	 * Selects shot2 over shot1 in shoot() and shifts the muzzle flash to the left. The constructor
	 * sets it false, so at construction the light sprite is dimmed and the magazine sprite is
	 * moved aside.
	 */
	public boolean silenced;
	public BitmapTexture pistolTexture;
	public BitmapTexture pistolGlowTexture;
	public TextureRegion pistolRegion;
	public TextureRegion pistolGlowRegion;
	public BitmapTexture magazineGlowTexture;
	public TextureRegion magazineGlowRegion;
	public BitmapTexture slideTexture;
	public BitmapTexture slideGlowTexture;
	public TextureRegion slideRegion;
	public TextureRegion slideGlowRegion;
	public BitmapTexture triggerTexture;
	public BitmapTexture triggerGlowTexture;
	public TextureRegion triggerRegion;
	public TextureRegion triggerGlowRegion;
	public BitmapTexture magazineTexture;
	public TextureRegion magazineRegion;
	public BitmapTexture handTexture;
	public BitmapTexture handGlowTexture;
	public TextureRegion handRegion;
	public TextureRegion handGlowRegion;
	public BitmapTexture buttonTexture;
	public BitmapTexture buttonGlowTexture;
	public TextureRegion buttonRegion;
	public TextureRegion buttonGlowRegion;
	public Sound emptySound;
	public Sound shot1Sound;
	public Sound shot2Sound;
	public Sound boltSound;
	public Sound magazineSound;
	public Sound tubeOffSound;
	public Sound tubeOnSound;

	@Override
	public final void loadTextures()
	{
		final MainActivity activity = this.activity;

		try {
			// Each part uses two openers with the same index, an AssetStreamOpener and a
			// WeaponAssetOpener2, giving twelve textures from indices 0 to 5.
			this.pistolTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 0));
			this.pistolGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 0));
			this.slideTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 1));
			this.slideGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 1));
			this.triggerTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 2));
			this.triggerGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 2));
			this.magazineTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 3));
			this.magazineGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 3));
			this.handTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 4));
			this.handGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 4));
			this.buttonTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 5));
			this.buttonGlowTexture = new BitmapTexture(activity.getTextureManager(), new WeaponAssetOpener2(this, 5));



			// load() sends each bitmap to the texture manager; the regions below are cut from the
			// whole texture.
			this.pistolTexture.load();
			this.slideTexture.load();
			this.slideGlowTexture.load();
			this.pistolGlowTexture.load();
			this.triggerTexture.load();
			this.triggerGlowTexture.load();
			this.magazineTexture.load();
			this.magazineGlowTexture.load();
			this.handTexture.load();
			this.handGlowTexture.load();
			this.buttonTexture.load();
			this.buttonGlowTexture.load();

			this.pistolRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.pistolTexture);
			this.slideRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.slideTexture);
			this.slideGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.slideGlowTexture);
			this.pistolGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.pistolGlowTexture);
			this.triggerRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.triggerTexture);
			this.triggerGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.triggerGlowTexture);
			this.magazineRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.magazineTexture);
			this.magazineGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.magazineGlowTexture);
			this.handRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.handTexture);
			this.handGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.handGlowTexture);
			this.buttonRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.buttonTexture);
			this.buttonGlowRegion  = (TextureRegion)TextureRegionFactory.extractFromTexture(this.buttonGlowTexture);

			// The pools take their regions here, so they exist only when every texture step above
			// succeeded.
			this.bulletPool = new ItemPool(this, this.buttonRegion, 2);
			this.shellPool = new ItemPool(this, this.buttonGlowRegion, 0);
			this.flashPool = new ItemPool(this, this.activity.flashRegion, 1);
		} catch (IOException e) {
			// At the first IOException the rest of this block is skipped. Later textures, regions
			// and pools keep their previous values, which are null on a first load. The sound
			// block below still runs.
			Debug.e(e);
		}


		// A failed sound leaves it and every later sound null. Any exception is printed.
		// This is why shoot() and fire() null-check every sound before playing it.
		try {
			this.emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/empty.ogg");
			this.shot1Sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/shot1.ogg");
			this.shot2Sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/shot2.ogg");
			this.boltSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/zatvor.ogg");
			this.magazineSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/magazine.ogg");
			this.tubeOffSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/tubeoff2.ogg");
			this.tubeOnSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "smg_1/tubeon2.ogg");

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs last, after both try blocks, even when either of them failed.
		super.loadTextures();
	}

	@Override
	public final void unloadResources() {
		// Everything sits in one try block. A texture or sound that never loaded is skipped. The
		// first unload or release that throws skips every later step, and those fields keep their
		// values. super.unloadResources() still runs.
		try {
			if (this.pistolTexture != null) this.pistolTexture.unload();
			if (this.slideTexture != null) this.slideTexture.unload();
			if (this.slideGlowTexture != null) this.slideGlowTexture.unload();
			if (this.pistolGlowTexture != null) this.pistolGlowTexture.unload();
			if (this.triggerTexture != null) this.triggerTexture.unload();
			if (this.triggerGlowTexture != null) this.triggerGlowTexture.unload();
			if (this.magazineTexture != null) this.magazineTexture.unload();
			if (this.magazineGlowTexture != null) this.magazineGlowTexture.unload();
			if (this.handTexture != null) this.handTexture.unload();
			if (this.handGlowTexture != null) this.handGlowTexture.unload();
			if (this.buttonTexture != null) this.buttonTexture.unload();
			if (this.buttonGlowTexture != null) this.buttonGlowTexture.unload();



			// Nulling the fields makes a second call to this method skip every unload through the
			// null checks above.
			this.pistolTexture = null;
			this.slideTexture = null;
			this.slideGlowTexture = null;
			this.pistolGlowTexture = null;
			this.triggerTexture = null;
			this.triggerGlowTexture = null;
			this.magazineTexture = null;
			this.magazineGlowTexture = null;
			this.handTexture = null;
			this.handGlowTexture = null;
			this.buttonTexture = null;
			this.buttonGlowTexture = null;



			this.pistolRegion = null;
			this.pistolGlowRegion = null;
			this.slideRegion = null;
			this.slideGlowRegion = null;
			this.triggerRegion = null;
			this.triggerGlowRegion = null;
			this.magazineRegion = null;
			this.magazineGlowRegion = null;
			this.handRegion = null;
			this.handGlowRegion = null;
			this.buttonRegion = null;
			this.buttonGlowRegion = null;


			// Each sound is released and nulled in turn, so a throw part-way leaves the later
			// sounds held.
			if (this.emptySound != null) this.emptySound.release();
			this.emptySound = null;

			if (this.shot1Sound != null) this.shot1Sound.release();
			this.shot1Sound = null;

			if (this.shot2Sound != null) this.shot2Sound.release();
			this.shot2Sound = null;

			if (this.boltSound != null) this.boltSound.release();
			this.boltSound = null;

			if (this.magazineSound != null) this.magazineSound.release();
			this.magazineSound = null;

			if (this.tubeOffSound != null) this.tubeOffSound.release();
			this.tubeOffSound = null;

			if (this.tubeOnSound != null) this.tubeOnSound.release();
			this.tubeOnSound = null;

		} catch (Exception e) {
			Debug.e(e);
		}
		super.unloadResources();
	}

	public GameScene11(MainActivity Activity) {
		this.activity = Activity;
		// The base scene is built from the activity's mainActivity, not the activity kept in
		// this.activity.
		super(Activity.mainActivity);
		this.recoilX = 0.25F;
		this.recoilY = 0.25F;
		this.shakeX = 0.1F;
		this.shakeY = 0.05F;
		this.shooting = false;
		// (long) 70.588234 truncates to 70, so shotDelta below is 70 × 0.001 / 2 = 0.035 seconds.
		this.shotInterval = (long)70.588234F;
		this.lastShotTime = 0L;
		this.magazineSize = 30;
		this.ammoCount = 30;
		this.loadedAmmo = 30;
		this.fireMode = 0;
		this.jammed = false;
		this.boltBack = false;
		this.hammerCocked = false;
		this.magazineInserted = false;
		this.shotDelta = (float)this.shotInterval * 0.001F / 2.0F;
		this.shellEjected = false;
		this.slideLocked = false;
		this.slideStartX = 0.0F;
		this.slideStartY = 0.0F;

		this.burstDelays = new long[]{80L, 80L, 80L, 80L};
		this.canFire = true;
		this.recoilDuration = 0.05F;
		this.silenced = false;

		// White, with every colour component at 1.
		this.setBackground(new Background(1.0f, 1.0f, 1.0f));

		// A hidden 10×10 sprite using the blank region; shoot() only ever moves it through
		// flashAnimation.
		this.flashSprite = new Sprite(0.0F, 0.0F, 10.0F, 10.0F, Activity.blankRegion, vertexBufferObjectManager);
		this.flashSprite.setVisible(false);
		this.attachChild(flashSprite);
		// The x is screenWidth/2 − 200. The y subtracts 179.295, which is half of 358.59.
		this.pistolSprite = new DitheredBannerSprite(this, this.screenWidth / 2.0F - 300.0F + 100.0F, this.screenHeight / 2.0F - 179.295F, 358.59F, this.pistolRegion, this.vertexBufferObjectManager);
		this.pistolSprite.setZIndex(10);
		this.attachChild(this.pistolSprite);
		// This sprite and the next copy the body's position and size and differ only in region and
		// z-index: 8 puts this one behind the body at 10, and 12 puts the next one in front.
		this.slideSprite = new DitherSprite4(this, this.pistolSprite.getX(), this.pistolSprite.getY(), this.pistolSprite.getWidth(), this.pistolSprite.getHeight(), this.pistolGlowRegion, this.vertexBufferObjectManager);
		this.slideSprite.setZIndex(8);
		this.attachChild(this.slideSprite);
		this.triggerSprite = new BarrelDitherSprite(this, this.pistolSprite.getX(), this.pistolSprite.getY(), this.pistolSprite.getWidth(), this.pistolSprite.getHeight(), this.magazineGlowRegion, this.vertexBufferObjectManager);
		this.triggerSprite.setZIndex(12);
		this.attachChild(this.triggerSprite);

		// It sits 181.64 px left of and 49.80 px below the body's corner. Its position is stored
		// just below as slideStartX/Y and becomes the base for the shift at the light-toggle
		// branch.
		this.magazineSprite = new TriggerDitherSprite(this, this.pistolSprite.getX() - 181.64062F, this.pistolSprite.getY() + 49.804165F, 316.38F, 59.16735F, this.handRegion, this.vertexBufferObjectManager);
		this.attachChild(this.magazineSprite);
		this.magazineSprite.setZIndex(11);
		this.slideStartX = this.magazineSprite.getX();
		this.slideStartY = this.magazineSprite.getY();

		// Covers exactly the magazine sprite's rectangle; alpha 0 and hidden, yet still registered
		// as a touch area.
		this.reloadButton = new TouchToggleSprite(this, this.pistolSprite.getX() - 181.64062F, this.pistolSprite.getY() + 49.804165F, 316.38F, 59.16735F, Activity.blankRegion, this.vertexBufferObjectManager);
		this.attachChild(this.reloadButton);
		this.reloadButton.setZIndex(15);
		this.reloadButton.setAlpha(0.0F);
		this.reloadButton.setVisible(false);
		this.registerTouchArea(this.reloadButton);
		this.handSprite = new DitheredSprite7(this, this.pistolSprite.getX() + 328.125F, this.pistolSprite.getY() + 46.874508F, 72.0F, 19.921467F, this.triggerRegion, this.vertexBufferObjectManager);
		this.attachChild(this.handSprite);
		this.handSprite.setZIndex(11);
		// Padded by 15 px on the left and top. The width is 72 + 150 = 222, so it reaches 135 px
		// past the hand sprite's right edge, and the height is 19.92 + 30 = 49.92.
		this.shootButton = new FireButtonSprite(this, this.pistolSprite.getX() + 328.125F - 15.0F, this.pistolSprite.getY() + 46.874508F - 15.0F, 222.0F, 49.921467F, Activity.blankRegion, this.vertexBufferObjectManager);
		this.attachChild(this.shootButton);
		this.shootButton.setZIndex(11);
		this.shootButton.setAlpha(0.0F);
		this.shootButton.setVisible(false);
		this.registerTouchArea(this.shootButton);
		this.recoilStartX = this.handSprite.getX();
		this.recoilStartY = this.handSprite.getY();
		// Recoil slides the hand 160 px right and keeps its y unchanged.
		this.recoilEndX = this.recoilStartX + 160.0F;
		this.recoilEndY = this.recoilStartY;
		this.leverSprite = new WheelSprite(this, this.pistolSprite.getX() + 347.46094F, this.pistolSprite.getY() + 69.1399F, 99.00001F, 63.29113F, this.slideRegion, this.vertexBufferObjectManager);
		this.attachChild(this.leverSprite);
		this.leverSprite.setZIndex(11);
		// The pivot is about (74.98, 39.85) px inside the 99×63.29 sprite.
		this.leverSprite.setRotationCenter(this.leverSprite.getWidth() * 0.75739646F, this.leverSprite.getHeight() * 0.6296296F);
		this.registerTouchArea(this.leverSprite);
		this.hammerSprite = new HammerSprite6(this, this.pistolSprite.getX() + 353.3203F, this.pistolSprite.getY() + 130.66269F, 38.082F, 60.350697F, this.slideGlowRegion, this.vertexBufferObjectManager);
		this.attachChild(this.hammerSprite);
		this.hammerSprite.setZIndex(9);
		// Negative offsets, about (−9.52, −30.18), put the pivot above and left of the sprite's
		// own corner, so the −17° turn in fire() sweeps it around that outside point.
		this.hammerSprite.setRotationCenter(-this.hammerSprite.getWidth() / 4.0F, -this.hammerSprite.getHeight() / 2.0F);
		this.registerTouchArea(this.hammerSprite);
		this.handleSprite = new HammerTouchSprite(this, this.pistolSprite.getX() + 240.82031F, this.pistolSprite.getY() + 107.22544F, 73.8F, 251.013F, this.triggerGlowRegion, this.vertexBufferObjectManager);
		this.attachChild(this.handleSprite);
		this.handleSprite.setZIndex(9);
		this.registerTouchArea(this.handleSprite);
		this.handleX = this.handleSprite.getX();
		this.handleY = this.handleSprite.getY();
		this.handleStartX = this.handleX;
		// The handle's travel runs from its start y down 110 px with x unchanged.
		this.handleEndY = this.handleY + 110.0F;

		// vibrationToggle and infinityToggle are inherited fields; each starts greyed or on tile 0
		// when its activity setting is off.
		this.vibrationToggle = new SoundToggleSprite4(this, screenHeight - 60.0f, this.frontRegionAlt, this.vertexBufferObjectManager);
		this.attachChild(this.vibrationToggle);
		this.registerTouchArea(this.vibrationToggle);
		if (!Activity.vibrationEnabled)
			this.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		else
			this.vibrationToggle.setColor(1.0f, 1.0f, 1.0f);

		this.infinityToggle = new SoundToggleSprite5(this, screenHeight - 60.0f, this.magazineTiles, this.vertexBufferObjectManager);
		this.attachChild(this.infinityToggle);
		this.registerTouchArea(this.infinityToggle);
		if (!Activity.infinityBullets)
			this.infinityToggle.setCurrentTileIndex(0);
		else
			this.infinityToggle.setCurrentTileIndex(1);

		this.lightSprite = new TriggerButtonSprite(this, this.screenHeight - 60.0F, this.handGlowRegion, this.vertexBufferObjectManager);
		this.attachChild(this.lightSprite);
		this.registerTouchArea(this.lightSprite);
		// silenced was set false a few lines above, so the else branch always runs here. The
		// magazine's x becomes slideStartX − 50 − 316.38, that is 366.38 px left of its start.
		if (this.silenced)
			this.lightSprite.setColor(1.0F, 1.0F, 1.0F);
		else {
			this.lightSprite.setColor(0.75F, 0.75F, 0.75F);
			this.magazineSprite.setPosition(this.slideStartX - 50.0F - this.magazineSprite.getWidth(), this.slideStartY);
		}

		this.muteButton = new LeverToggleSprite(this, this.screenHeight - 60.0F, this.backRegionAlt, this.vertexBufferObjectManager);
		this.attachChild(this.muteButton);
		this.registerTouchArea(this.muteButton);
		// Full-screen, hidden and at z 20, above every other sprite here.
		this.pauseOverlay = new FrameSprite(this, this.screenWidth, this.screenHeight, this.magazineRegion, this.vertexBufferObjectManager);
		this.attachChild(this.pauseOverlay);
		this.pauseOverlay.setVisible(false);
		this.pauseOverlay.setZIndex(20);
		this.setOnSceneTouchListener(new TouchActionListener(this, 9));
		// Created with zero duration and angles; each use reset()s it before registering it.
		this.slideRotation = new RotationModifier(0.0F, 0.0F, 0.0F);
		this.hammerRotation = new RotationModifier(0.0F, 0.0F, 0.0F);
		this.flashAnimation = new StateMoveModifier(this, 0);
		this.recoilAnimation = new StateMoveModifier(this, 1);
		this.bulletAnimation = new StateMoveModifier(this, 2);
		this.boltAnimation = new StateMoveModifier(this, 3);
		this.shellAnimation = new StateMoveModifier(this, 4);
		this.handAnimation = new StateMoveModifier(this, 5);
		this.clickAnimation = new StateMoveModifier(this, 6);
		// The last modifier gets the activity's cubicEase object in place of a kind number.
		this.lightAnimation = new StateMoveModifier(this, Activity.cubicEase);
		this.registerUpdateHandler(new SceneUpdateHandler(this, 7));
		// The z-indexes set above only take effect once the children are sorted.
		this.sortChildren();
	}

	@Override
	public final void onInit() {
		// Clears any firing left from before, so no shot carries over into a fresh start.
		this.canFire = true;
		this.shooting = false;
		this.hammerSprite.unregisterEntityModifier(this.hammerRotation);
		// Eases the hammer from its current angle back to 0° over 0.05 s. This undoes the −17°
		// that fire() leaves.
		this.hammerRotation.reset(0.05F, this.hammerSprite.getRotation(), 0.0F);
		this.hammerSprite.registerEntityModifier(this.hammerRotation);
		// Camera reset to (0, 0) with the full screen size, then any running vibration is stopped.
		this.activity.camera.set(0, 0, screenWidth, screenHeight);
		this.stopVibration();
	}

	public final void shoot()
	{
		// Unregister, reset, then register restarts the modifier if it is still running, instead
		// of attaching it twice.
		this.handSprite.unregisterEntityModifier(this.handAnimation);
		// The hand moves from recoilStart to recoilEnd, 160 px right, over shotDelta = 0.035 s.
		this.handAnimation.reset(this.shotDelta, this.recoilStartX, this.recoilEndX, this.recoilStartY, this.recoilEndY);
		this.handSprite.registerEntityModifier(this.handAnimation);
		// If not silenced but shot1Sound failed to load, the else branch still plays shot2Sound.
		if (!this.silenced && this.shot1Sound != null)
			this.shot1Sound.play();
		else
		if (this.shot2Sound != null)
			this.shot2Sound.play();

		if (!activity.infinityBullets) {
			// With finite ammo both counters get the decremented value: 30 gives 29 and 29. This
			// method does not check for zero itself; fire() only sets shooting when ammoCount > 0.
			// With infinity on, ammoCount is pinned at 9999999 and loadedAmmo is left as it was.
			this.loadedAmmo = --this.ammoCount;
		} else {
			this.ammoCount = 9999999;
		}

		// Reset on every shot.
		this.shellEjected = false;
		this.flashSprite.unregisterEntityModifier(this.flashAnimation);
		// Moves the hidden flashSprite from x −100 to −200 at y 1000, over recoilDuration, 0.05 s.
		this.flashAnimation.reset(this.recoilDuration, -100.0f, -200.0f, 1000.0f, 1000.0f);
		this.flashSprite.registerEntityModifier(this.flashAnimation);

		CasingSprite3 casingSprite = (CasingSprite3)this.bulletPool.obtainPoolItem();
		// nextInt(31) gives 0 to 30, so the casing tilts between −105° and −75°.
		casingSprite.setRotation(-105.0f + activity.random.nextInt(31));
		casingSprite.unregisterEntityModifier(casingSprite.recycleModifier);
		// The casing travels x 550 → 580 to 680 and y 130 → −150, over a duration taken from the
		// casing's own scale field.
		casingSprite.recycleModifier.reset(casingSprite.scale, 550.0f, 580.0f + activity.random.nextInt(101), 130.0f, -150.0f);
		casingSprite.registerEntityModifier(casingSprite.recycleModifier);
		BulletSprite4 bulletSprite = (BulletSprite4)this.shellPool.obtainPoolItem();
		bulletSprite.unregisterEntityModifier(bulletSprite.moveModifier);
		// The bullet travels x 240 → −200 at a fixed y of 133.
		bulletSprite.moveModifier.reset(bulletSprite.fadeScale, 240.0f, -200.0f, 133.0f, 133.0f);
		bulletSprite.registerEntityModifier(bulletSprite.moveModifier);
		RadarSprite flashSprite = (RadarSprite)this.flashPool.obtainPoolItem();
		// Tilt is −15° to +15°. Each nextInt call below draws separately, so the x and y offsets
		// vary independently.
		flashSprite.setRotation(-15 + activity.random.nextInt(31));

		// Both of the flash's modifiers are detached before either is reset, so neither keeps
		// running from an earlier shot.
		flashSprite.unregisterEntityModifier(flashSprite.moveModifier);
		flashSprite.unregisterEntityModifier(flashSprite.alphaModifier);

		if (!silenced) {
			// Unsilenced, the flash goes from x 140 to 120 to 160, and from y 120 to between 10
			// and 30.
			flashSprite.moveModifier.reset(flashSprite.factor, 140.0f, 120.0f + activity.random.nextInt(41), 120.0f, 30 - activity.random.nextInt(21));

		} else {
			// Silenced, the same path is shifted 190 px left: x −50 to between −70 and −30.
			flashSprite.moveModifier.reset(flashSprite.factor, -50.0f, -70.0f + activity.random.nextInt(41), 120.0f, 30 - activity.random.nextInt(21));

		}
		flashSprite.registerEntityModifier(flashSprite.moveModifier);
		// Alpha fades from 0.5 to 0 over the same duration as the move.
		flashSprite.alphaModifier.reset(flashSprite.factor, 0.5f, 0.0f);
		flashSprite.registerEntityModifier(flashSprite.alphaModifier);
	}

	/**
	 * The hammer always drops to -17° over 0.05 s, whatever happens next. An empty click plays
	 * when the hammer is not cocked, when magazineInserted is false, in mode 0, or in modes 1 and 2
	 * with no ammo. Any other fireMode value does nothing beyond the hammer move.
	 */
	public final void fire()
	{
		// Sets the −17° drop described in the doc comment; onInit() returns the hammer to 0°.
		this.hammerSprite.unregisterEntityModifier(this.hammerRotation);
		this.hammerRotation.reset(0.05F, this.hammerSprite.getRotation(), -17.0F);
		this.hammerSprite.registerEntityModifier(this.hammerRotation);

		if (!this.hammerCocked || !this.magazineInserted) {
			if (this.emptySound != null)
				this.emptySound.play();
		} else if (this.fireMode == 0) {
			if (this.emptySound != null)
				this.emptySound.play();
		} else if (this.fireMode == 1) {
			if (this.ammoCount <= 0) {
				if (this.emptySound != null)
					this.emptySound.play();
			} else {
				// Only sets the flag; shoot() is not called from here. With vibration on, mode 1
				// passes the four 80 ms entries of burstDelays.
				this.shooting = true;
				if (this.activity.vibrationEnabled) {
				this.vibratePattern(this.burstDelays);
				}
			}
		} else if (this.fireMode == 2) {
			if (this.ammoCount <= 0) {
				if (this.emptySound != null)
					this.emptySound.play();
			} else {
				// Mode 2 arms the same flag, but vibrates once for 50 ms.
				this.shooting = true;
				if (this.activity.vibrationEnabled) {
				this.vibrate(50L);
				}
			}
		}

	}
}
