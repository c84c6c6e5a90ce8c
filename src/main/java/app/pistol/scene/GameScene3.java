/*
 * Builds a pistol screen on a white background. The constructor places a panel, a reload bar, a
 * lever, a trigger, a slide, two glow sprites, three bottom buttons and a hidden overlay, and
 * orders them by z-index. It reads the region fields that loadTextures assigns, and it creates one
 * move modifier of each kind that later calls reset and register again. fire() always swings the
 * trigger. It shoots only when the gun is cocked, the slide is locked, the scene is not idle and
 * ammo is left: the bar is released, the shot sound plays, ammo is counted down and pooled shell,
 * casing and flash sprites are launched. Otherwise it clicks empty and can return the lever.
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

public final class GameScene3 extends BaseGameScene {

	// ---------------------------------------------
	// REFERENCES
	// ---------------------------------------------
	public final MainActivity mainActivity;
	// ---------------------------------------------
	// CONSTANTS
	// ---------------------------------------------

	public final float pullSpeed = 0.25f;
	public final float releaseSpeed = 0.25f;
	public final float dragStep = 0.1f;
	public final float moveStep = 0.05f;
	/**
	 * Starting value for both ammo and ammoShown.
	 */
	public final int magazineSize = 15;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	public int ammo = magazineSize;

	// STATE FLAGS
	public int ammoShown = magazineSize;
	public boolean reloading = false;
	public boolean lowered = false;
	public boolean cocked = false;
	public boolean slideLocked = false;
	/**
	 * Duration of the bar's barRelease move in fire().
	 */
	public final float slideDuration = 0.040000003f;
	public final float boltDuration = 0.05f;
	public final float rotateDuration = 0.03f;
	/**
	 * fire() returns the lever to 0 only when its rotation equals exactly this 40.
	 */
	public final float rotateTarget = 40f;
	/**
	 * fire() treats true as not ready to shoot; the empty branch sets it back to true after it
	 * starts the lever's return.
	 */
	public boolean isIdle = true;
	/**
	 * Duration of the muzzleFlash move that fire() starts.
	 */
	public final float flashDuration = 0.05f;
	public final DitheredSprite10 panel;
	/**
	 * Set in the constructor: the bar travels 140 units to the right at a constant Y.
	 */
	public final float barStartX, barStartY, barEndX, barEndY;
	/**
	 * Set in the constructor: the slide's end lies 23 right and 80 down from where it was placed.
	 */
	public final float sliderStartX, sliderStartY, sliderEndX, sliderEndY;
	public final ResetMoveSprite slide;
	public final ToggleVisibilitySprite resetButton;

	// ---------------------------------------------
	// MODIFIERS
	// ---------------------------------------------
	public final RotationModifier leverRotate;
	public final RotationModifier triggerRotate;
	/**
	 * Each ScreenMoveModifier2 is created once in the constructor with its own index from 0 to 6,
	 * then reset and registered again on each use.
	 */
	public final ScreenMoveModifier2 bulletToMagazine;
	public final ScreenMoveModifier2 slideBack;
	public final ScreenMoveModifier2 slideForward;
	public final ScreenMoveModifier2 bulletFlyOut; // 2
	public final ScreenMoveModifier2 casingTumble; // 3

	public final ReloadButton bar;
	public final Sprite muzzleFlash;
	public final SpinToggleSprite hammer;
	public final ScreenMoveModifier2 barRelease;
	public final ScreenMoveModifier2 resetMove;
	public final LeverSprite3 lever;
	public final PressButtonSprite trigger;
	public final TouchSprite hammerGlow;
	public final PlainSprite overlay;

	/**
	 * All placement is relative to the panel, which is centred for a 600 by 431.25 area; on an 800
	 * by 480 screen, for example, it lands at (100, 24.375).
	 */
	public GameScene3(final MainActivity mobileDetectorActivity) {
		super(mobileDetectorActivity.mainActivity);
		this.mainActivity = mobileDetectorActivity;

		setBackground(new Background(1, 1, 1));
		// A 10 by 10 glow at the origin that starts hidden; fire() runs bulletToMagazine on it.
		muzzleFlash = new Sprite(0, 0, 10, 10, mobileDetectorActivity.glowRegion, vertexBufferManager);
		muzzleFlash.setVisible(false);
		attachChild(muzzleFlash);

		panel = new DitheredSprite10(
				this, 
				screenWidth / 2f - (600f / 2f),
				screenHeight / 2f - (431.25f / 2f),
				431.25f,
				panelRegion,
				vertexBufferManager);
		panel.setZIndex(10);
		attachChild(panel);

		bar = new ReloadButton(
				this, 
				panel.getX(), 
				panel.getY(), 
				564, 
				96.082504f, 
				barRegion, 
				vertexBufferManager);
		attachChild(bar);
		bar.setZIndex(11);
		registerTouchArea(bar);

		// The bar's start and end are read after the bar is placed, so they follow the panel's
		// centred position.
		barStartX = bar.getX();
		barStartY = bar.getY();
		barEndX = barStartX + 140;
		barEndY = barStartY; // horizontal movement only

		lever = new LeverSprite3(
				this,
				panel.getX() + 519.72656f,
				panel.getY() + 25.78125f,
				58.559998f,
				46.876873f,
				leverRegion,
				vertexBufferManager);
		attachChild(lever);

		lever.setZIndex(8);
		// The pivot is the midpoint of the lever's left edge, so it swings like a hinge toward
		// rotateTarget.
		float rotX = 0f;
		float rotY = lever.getHeight() * 0.5f;
		lever.setRotationCenter(rotX, rotY);

		hammer = new SpinToggleSprite(
				this,
				panel.getX() + 519.72656f + 20f,
				panel.getY() + 25.78125f,
				58.559998f,
				46.876873f,
				mobileDetectorActivity.glowRegion,
				vertexBufferManager);
		attachChild(hammer);

		hammer.setZIndex(12);
		// The hammer starts transparent and hidden, turned 65 degrees about its centre and scaled
		// 1.5 times, yet still registered for touches.
		hammer.setAlpha(0);
		hammer.setVisible(false);
		float hammerRotX = hammer.getWidth() / 2f;
		float hammerRotY = hammer.getHeight() / 2f;
		hammer.setRotationCenter(hammerRotX, hammerRotY);
		hammer.setRotation(65);
		hammer.setScale(1.5f);
		registerTouchArea(hammer);

		trigger = new PressButtonSprite(
				this, 
				panel.getX() + 254.296875f,
				panel.getY() + 122.46094f, 
				70.32f, 
				100.78313f, 
				triggerRegion,
				vertexBufferManager);
		attachChild(trigger);
		trigger.setZIndex(9);
		// Pivot at 73% of the width and 11% of the height: 70.32 * 0.73 ≈ 51.33 and 100.78313 *
		// 0.11 ≈ 11.09.
		float trigRotX = trigger.getWidth() * 0.73f;
		float trigRotY = trigger.getHeight() * 0.11f;
		trigger.setRotationCenter(trigRotX, trigRotY);
		registerTouchArea(trigger);

		slide = new ResetMoveSprite(
				this, 
				panel.getX() + 342.7734375f, 
				panel.getY() + 44.53125f, 
				210, 
				386.70187f,
				slideRegion,
				vertexBufferManager);
		attachChild(slide);
		slide.setZIndex(9);
		sliderStartX = slide.getX();
		sliderStartY = slide.getY();
		// The slide's end is computed from its placed start: 23 units right and 80 down.
		sliderEndX = sliderStartX + 23;
		sliderEndY = sliderStartY + 80;

		hammerGlow = new TouchSprite(
				this,
				panel.getX() + 342.7734375f + 25f,
				panel.getY() + 44.53125f + 35f,
				210,
				386.70187f,
				mobileDetectorActivity.glowRegion,
				vertexBufferManager);

		attachChild(hammerGlow);

		hammerGlow.setZIndex(11);

		// Like the hammer, the glow starts invisible and transparent; the scale and rotation below
		// both turn about its centre.
		hammerGlow.setAlpha(0);
		hammerGlow.setVisible(false);

		// scale tuning
		hammerGlow.setScaleCenter(
				hammerGlow.getWidth() / 2f,
				hammerGlow.getHeight() / 2f);
		hammerGlow.setScale(0.7f, 0.85f);

		// rotation center
		hammerGlow.setRotationCenter(
				hammerGlow.getWidth() / 2f,
				hammerGlow.getHeight() / 2f);

		hammerGlow.setRotation(-15);

		registerTouchArea(hammerGlow);

		// All three bottom buttons share one Y, 60 units above the bottom of the screen.
		final float buttonY = screenHeight - 60;
		vibrationToggle = new SoundToggleSprite(this,
				buttonY, frontRegionAlt, vertexBufferManager);
		attachChild(vibrationToggle);
		registerTouchArea(vibrationToggle);
		// The colour mirrors the saved setting: white when vibration is on, grey when it is off.
		if (mobileDetectorActivity.vibrationEnabled) {
			vibrationToggle.setColor(1f, 1f, 1f);
		} else {
			vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		}

		infinityToggle =
				new SoundToggleButton2(this,
						buttonY, magazineTiles, vertexBufferManager);
		attachChild(infinityToggle);
		registerTouchArea(infinityToggle);
		// Tile 1 shows infinite bullets on and tile 0 shows them off, matching the stored flag.
		if (mobileDetectorActivity.infinityBullets) {
			infinityToggle.setCurrentTileIndex(1);
		} else {
			infinityToggle.setCurrentTileIndex(0);
		}
		resetButton = new ToggleVisibilitySprite(this,buttonY, backRegionAlt, vertexBufferManager);
		attachChild(resetButton);
		registerTouchArea(resetButton);

		overlay =
				new PlainSprite(this
					,screenWidth,screenHeight
					, overlayRegion,
						vertexBufferManager);

		attachChild(overlay);
		overlay.setVisible(false);
		overlay.setZIndex(20);

		this.setOnSceneTouchListener(new TouchActionListener(this, 0)); 

		// The modifiers start with zero values; each use calls reset with real durations and
		// endpoints before registering it.
		leverRotate = new RotationModifier(0, 0, 0);
		triggerRotate = new RotationModifier(0, 0, 0);
		bulletToMagazine = new ScreenMoveModifier2(this, 0);
		slideBack = new ScreenMoveModifier2(this, 1);
		bulletFlyOut = new ScreenMoveModifier2(this, 2);
		casingTumble = new ScreenMoveModifier2(this, 3);
		slideForward = new ScreenMoveModifier2(this, 4);
		barRelease = new ScreenMoveModifier2(this, 5);
		resetMove = new ScreenMoveModifier2(this, 6);

		// Sorting applies the z-indices set above: overlay 20, hammer 12, bar and hammerGlow 11,
		// panel 10, trigger and slide 9, lever 8.
		sortChildren();
	}

	// =====================================================
	// LOAD TEXTURES
	// =====================================================

	public TextureRegion panelRegion;
	public TextureRegion leverRegion;
	public TextureRegion triggerRegion;
	public TextureRegion barRegion;
	public TextureRegion slideRegion;
	public TextureRegion shellRegion;
	public TextureRegion casingRegion;
	public TextureRegion overlayRegion;

	public Sound emptySound;
	public Sound shotSound;
	public Sound boltSound;
	public Sound magazineSound;

	public Sound emptySound1, emptySound2, emptySound3, emptySound4, emptySound5;

	public EntityPool2 bulletPool;
	public EntityPool2 casingPool;
	public EntityPool2 flashPool;

	public BitmapTexture panelTexture;
	public BitmapTexture leverTexture;
	public BitmapTexture hammerTexture;
	public BitmapTexture barTexture;
	public BitmapTexture slideTexture;
	public BitmapTexture shellTexture;
	public BitmapTexture casingTexture;
	public BitmapTexture overlayTexture;

	/**
	 * Creates eight bitmap textures. Pistol1AssetOpener and Pistol1HudAssetOpener alternate, each
	 * with indices 0 to 3. All eight are loaded, a whole-texture region is cut from each, and then
	 * the sounds are created. Any exception skips the rest of the try block and is only logged, so
	 * later fields stay null; the pools after it are still built from whatever regions were set.
	 */
	@Override
	public void loadTextures() {

		MainActivity activity = this.activity;

		try {
			panelTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1AssetOpener(this, 0));

			leverTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1HudAssetOpener(this, 0));

			hammerTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1AssetOpener(this, 1));

			barTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1HudAssetOpener(this, 1));

			slideTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1AssetOpener(this, 2));

			shellTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1HudAssetOpener(this, 2));

			casingTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1AssetOpener(this, 3));

			overlayTexture = new BitmapTexture(
					activity.getTextureManager(),
					new Pistol1HudAssetOpener(this, 3));

			panelTexture.load();
			leverTexture.load();
			hammerTexture.load();
			barTexture.load();
			slideTexture.load();
			shellTexture.load();
			casingTexture.load();
			overlayTexture.load();

			// REGIONS
			panelRegion = TextureRegionFactory.extractFromTexture(panelTexture);

			leverRegion = TextureRegionFactory.extractFromTexture(leverTexture);

			// The trigger's region is cut from hammerTexture.
			triggerRegion = TextureRegionFactory.extractFromTexture(hammerTexture);

			barRegion = TextureRegionFactory.extractFromTexture(barTexture);

			slideRegion = TextureRegionFactory.extractFromTexture(slideTexture);

			shellRegion = TextureRegionFactory.extractFromTexture(shellTexture);

			casingRegion = TextureRegionFactory.extractFromTexture(casingTexture);

			overlayRegion = TextureRegionFactory.extractFromTexture(overlayTexture);

			// ---------------- SOUNDS ----------------

			emptySound = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"mfx/empty.ogg");

			emptySound1 = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_empty1.ogg");

			emptySound2 = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_empty2.ogg");

			emptySound3 = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_empty3.ogg");

			emptySound4 = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_empty4.ogg");

			emptySound5 = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_empty5.ogg");

			shotSound = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_shot1.ogg");

			boltSound = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_zatvor.ogg");

			magazineSound = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(),
					activity.getApplicationContext(),
					"pistol_1/pistol_1_magazine.ogg");

		} catch (final IOException e) {
			org.andengine.util.debug.Debug.e(e);
		} catch (final Exception e) {
			Debug.e(e);
		}

		// ---------------- POOLS ----------------

		bulletPool = new EntityPool2(this, shellRegion, 2);
		casingPool = new EntityPool2(this, casingRegion, 1);
		flashPool = new EntityPool2(this, activity.flashRegion, 0);

		// The base class loads after this scene's own assets.
		super.loadTextures();
	}

	/**
	 * Animates the trigger from its current angle back to 0 over 0.05, resets the camera to the
	 * full screen and stops vibration.
	 */
	@Override
	public void onInit() {

		// INIT MODIFIER
		trigger.unregisterEntityModifier(triggerRotate);
		triggerRotate.reset(0.05f, trigger.getRotation(), 0f);
		trigger.registerEntityModifier(triggerRotate);

		// RESET CAMERA
		mainActivity.camera.set(0, 0, screenWidth, screenHeight);
		stopVibration();

	}

	/**
	 * Unloads each texture and releases each sound that is present, then nulls the field so a
	 * second call skips it. One try covers everything, so an exception stops the remaining
	 * releases, yet super.unloadResources still runs.
	 */
	@Override
	public void unloadResources() {
		try {
			if (panelTexture != null) panelTexture.unload();
			panelTexture = null;
			if (leverTexture != null) leverTexture.unload();
			leverTexture = null;
			if (hammerTexture != null) hammerTexture.unload();
			hammerTexture = null;
			if (barTexture != null) barTexture.unload();
			barTexture = null;
			if (slideTexture != null) slideTexture.unload();
			slideTexture = null;
			if (shellTexture != null) shellTexture.unload();
			if (casingTexture != null) casingTexture.unload();
			if (overlayTexture != null) overlayTexture.unload();
			shellTexture = null;
			casingTexture = null;
			overlayTexture = null;
			panelRegion = null;
			leverRegion = null;
			triggerRegion = null;
			barRegion = null;
			slideRegion = null;
			shellRegion = null;
			casingRegion = null;
			overlayRegion = null;

			if (emptySound != null) emptySound.release();
			emptySound = null;
			if (shotSound != null) shotSound.release();
			shotSound = null;
			if (boltSound != null) boltSound.release();
			boltSound = null;
			if (magazineSound != null) magazineSound.release();
			magazineSound = null;
			if (emptySound1 != null) emptySound1.release();
			emptySound1 = null;
			if (emptySound2 != null) emptySound2.release();
			emptySound2 = null;
			if (emptySound3 != null) emptySound3.release();
			emptySound3 = null;
			if (emptySound4 != null) emptySound4.release();
			emptySound4 = null;
			if (emptySound5 != null) emptySound5.release();
			emptySound5 = null;

		} catch (final Exception e) {
			Debug.e(e);
		}
		super.unloadResources();
	}
	public void fire() {

		// The trigger pull to -25 runs on every call, even when nothing is fired.
		trigger.unregisterEntityModifier(triggerRotate);
		triggerRotate.reset(0.05f, trigger.getRotation(), -25f);
		trigger.registerEntityModifier(triggerRotate);
		// A shot needs cocked and slideLocked true and isIdle false; any other mix goes to the
		// empty branch at the end.
		if (cocked && slideLocked && !isIdle) {
			if (ammo > 0) {

				bar.unregisterEntityModifier(barRelease);
				// Moves the bar 140 units from barStartX to barEndX at a constant Y over
				// slideDuration.
				barRelease.reset(slideDuration, barStartX, barEndX, barStartY, barEndY);
				bar.registerEntityModifier(barRelease);
				if (shotSound != null) {
					shotSound.play();
				}
				if (!mainActivity.infinityBullets) {
					// With limited ammo both counters drop together, so 15 becomes 14. With
					// infinite bullets, ammo is held at 9999999 and ammoShown is left unchanged.
					ammoShown = --ammo;
				} else {
					ammo = 9999999;
				}

				// --- Reset flash modifiers ---
				muzzleFlash.unregisterEntityModifier(bulletToMagazine);
				// The flash moves from x -100 to -200 at y 1000 over flashDuration.
				bulletToMagazine.reset(flashDuration, -100
						, -200, 1000, 1000);

				muzzleFlash.registerEntityModifier(bulletToMagazine);

				// ---------------- SHELL ----------------
				ShellSprite2 shell = (ShellSprite2) bulletPool.obtainPoolItem();

				// nextInt(31) gives 0 to 30, so the shell's angle is between -105 and -75 degrees.
				float angle =
						-105 + mainActivity.random.nextInt(31);
				shell.setRotation(angle);

				shell.unregisterEntityModifier(shell.trigger);
				// Only one value is random here: 480 plus 0 to 100, so 480 to 580.
				shell.trigger.reset(shell.scale,
						450,
						480 + mainActivity.random.nextInt(101),
						50,
						-170);

				shell.registerEntityModifier(shell.trigger);

				// ---------------- CASING ----------------
				CasingSprite casing = (CasingSprite) casingPool.obtainPoolItem();

				casing.unregisterEntityModifier(casing.moveModifier);

				// The casing moves 190 units left, from (90, 50) to (-100, 50), over its
				// moveSpeed.
				float casingStartX = 90;
				float casingStartY = 50;

				casing.moveModifier.reset(casing.moveSpeed,
						casingStartX, casingStartX - 190,
						casingStartY, casingStartY);

				casing.registerEntityModifier(casing.moveModifier);

				HammerSprite flash = (HammerSprite) flashPool.obtainPoolItem();

				// Gives the flash an angle from -15 to 15 degrees.
				int randomAngle =
						-15 + mainActivity.random.nextInt(31);

				flash.setRotation(randomAngle);

				flash.unregisterEntityModifier(flash.trigger);
				flash.unregisterEntityModifier(flash.slide);

				// randomX falls between -30 and 10, and randomY between -20 and -40.
				float randomX = -30 + mainActivity.random.nextInt(41);
				float randomY = -20 - mainActivity.random.nextInt(21);

				flash.trigger.reset(flash.scale,
						-10,
						randomX,
						50,
						randomY);

				flash.registerEntityModifier(flash.trigger);

				// A second modifier on the flash, run over the same flash.scale and taking its
				// value from 0.8 to 0.
				flash.slide.reset(flash.scale,
						0.8f,
						0f);

				flash.registerEntityModifier(flash.slide);

				// The vibration runs only when the setting is on.
				if (mainActivity.vibrationEnabled) {
					vibrate(80L);
				}
			} else {
				// EMPTY
				if (emptySound != null) {
					emptySound.play();
				}
				// The check is exact, so the lever returns only when it sits at exactly 40; at any
				// other angle, the lever and isIdle are left as they are.
				if (lever.getRotation() == rotateTarget) {
					lever.unregisterEntityModifier(leverRotate);
					leverRotate.reset(rotateDuration, lever.getRotation(), 0);
					lever.registerEntityModifier(leverRotate);
					isIdle = true;
				}
			}
		} else {
			// EMPTY
			if (emptySound != null) {
				emptySound.play();
			}
			if (lever.getRotation() == rotateTarget) {
				lever.unregisterEntityModifier(leverRotate);
				leverRotate.reset(rotateDuration, lever.getRotation(), 0);
				lever.registerEntityModifier(leverRotate);
				isIdle = true;
			}
		}

	}
}
