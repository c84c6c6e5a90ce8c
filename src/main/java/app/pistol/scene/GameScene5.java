/*
 * Builds a white-background pistol scene and runs one shot cycle in it. The constructor places the
 * frame, flash, trigger, slide and magazine at fixed offsets from the frame sprite. It registers
 * the touchable parts and the two toggles, and creates one reusable modifier per moving part. It
 * reads texture regions that loadTextures fills, so that method must already have run. fire() is
 * the central action: it tilts the magazine, then, depending on the fireRequested and firing
 * flags, either plays a shot with trigger, smoke, casing and token animations or plays the empty
 * click. onInit resets the magazine and camera, and unloadResources releases what loadTextures
 * created.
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

public final class GameScene5 extends BaseGameScene {
	public float slideOffset;

	public final MainActivity activity;

	/* модификаторы */
	public final StepMoveModifier triggerModifier, hammerModifier, slideModifier, flashModifier,
	 muzzleModifier, smokeModifier;

	/* длительности анимации */
	public final float slideDuration, recoilDuration, slideReturnDuration, hammerDuration, flashDuration;

	/* позиции */
	public final float hammerStartX, hammerStartY, hammerEndX, hammerEndY;

	/**
	 * slideEndX lies 85 units right of slideStartX and the Y values are equal, so the slide's
	 * travel between these points is purely horizontal.
	 */
	public final float slideStartX, slideStartY, slideEndX, slideEndY;

	/* спусковой крючок */
	public final OverlayPanelSprite triggerEntity;

	/**
	 * fire() shoots only while fireRequested is true and firing is false, and every successful
	 * shot clears fireRequested. In the code here, firing is only ever set to false.
	 */
	public boolean firing, fireRequested;

	/* номер выстрела */
	public int shotCount;

	/* спрайты вспышки и дыма */
	public final Sprite flashSprite, muzzleSprite, smokeSprite;

	/* текстуры */
	public BitmapTexture gripTexture, slideTexture, barrelTexture, magazineTexture, flashTexture, triggerTexture,
	 hammerTexture;

	/**
	 * Regions stay null until loadTextures extracts them and become null again after
	 * unloadResources, so sprites built from them need loadTextures to have run first.
	 */
	public TextureRegion gripRegion, slideRegion, magazineRegion, barrelRegion, flashRegion, triggerRegion,
	 hammerRegion;

	/* рамка пистолета */
	public final PanelSprite pistolBody;

	/* поворот магазина */
	public final RotationModifier magazineRotationModifier;

	/* спрайт заслонки магазина */
	public final HoldButtonSprite2 magazineEntity;

	/* спрайт затвора */
	public final DragSprite slideEntity;

	public EntityPool3 grip;

	public EntityPool3 hammerEntities;

	public EntityPool3 smokeEntities;

	/**
	 * A sound is null if its load failed or after unloadResources, and every play or release of
	 * one here checks for null first.
	 */
	public Sound shot1, shot2, emptySound, load1Sound, load2Sound, empty1Sound, empty2Sound, empty3Sound, empty4Sound;

	/**
	 * Order matters: every part's position is taken from pistolBody after it exists, and each
	 * start position is read right after its sprite is built, before any modifier has moved it.
	 */
	public GameScene5(final MainActivity pActivity) {
		// ссылка на активность нужна уже при загрузке ресурсов в базовом конструкторе
		this.activity = pActivity;
		super(pActivity.mainActivity);
		this.slideDuration = 0.2f;
		this.recoilDuration = 0.2f;
		this.slideReturnDuration = 0.2f;
		// The trigger pull lasts about 0.04 s, a fifth of the 0.2 s slide and recoil times.
		this.hammerDuration = 0.040000003f;
		this.flashDuration = 0.05f;
		this.firing = this.fireRequested = false;
		this.shotCount = 0;
		this.slideOffset = 0f;
		// фон сцены
		this.setBackground(new Background(1.0f, 1.0f, 1.0f));
		// вспышка
		this.muzzleSprite = new Sprite(0.0f, 0.0f, 10.00f, 10.00f, activity.blankRegion,
		 this.vertexBufferObjectManager);
		// скрываем вспышку
		this.muzzleSprite.setVisible(false);
		this.attachChild(this.muzzleSprite);
		// дым
		this.smokeSprite = new Sprite(0.0f, 0.0f, 10.00f, 10.00f, activity.blankRegion,
		 this.vertexBufferObjectManager);
		// скрываем дым
		this.smokeSprite.setVisible(false);
		this.attachChild(this.smokeSprite);
		// рамка и спусковая скоба
		this.pistolBody = new PanelSprite(this, 147.68f, this.barrelRegion,
		 this.vertexBufferObjectManager);
		this.pistolBody.setZIndex(10);
		this.attachChild(this.pistolBody);
		// вспышка
		this.flashSprite = new Sprite(this.pistolBody.getX() + 405.46875f,
		 this.pistolBody.getY() + 7.032381f, 71.04f, 21.85664f, this.flashRegion,
		  this.vertexBufferObjectManager);
		this.flashSprite.setZIndex(8);
		this.attachChild(this.flashSprite);
		// спусковой крючок
		this.triggerEntity = new OverlayPanelSprite(this, this.pistolBody.getX() + 407.8125f,
		 this.pistolBody.getY() + 7.8137565f, 67.2f, 20.306f, this.triggerRegion,
		  this.vertexBufferObjectManager);
		this.attachChild(this.triggerEntity);
		this.triggerEntity.setZIndex(9);
		// начальная позиция
		this.hammerStartX = this.triggerEntity.getX();
		this.hammerStartY = this.triggerEntity.getY();
		// конечная позиция
		this.hammerEndX = this.hammerStartX + 70.0f;
		this.hammerEndY = this.hammerStartY;
		// затвор
		this.slideEntity = new DragSprite(this, this.pistolBody.getX() + 171.09375f - 10.0f,
		 this.pistolBody.getY() + 17.97164f,
		  144.0f, 42.23648f, this.slideRegion, this.vertexBufferObjectManager);
		// The two terms in the X offset combine to frame X + 161.09375.
		this.attachChild(this.slideEntity);
		this.slideEntity.setZIndex(11);
		// центр вращения
		this.slideEntity.setRotationCenter(this.slideEntity.getWidth() * 0.91f,
		 this.slideEntity.getHeight() * 0.64f);
		this.registerTouchArea(this.slideEntity);
		// область касания привязывается при нажатии
		this.setTouchAreaBindingOnActionDownEnabled(true);
		// начальная позиция
		this.slideStartX = this.slideEntity.getX();
		this.slideStartY = this.slideEntity.getY();
		// конечная позиция
		this.slideEndX = this.slideStartX + 85.0f;
		this.slideEndY = this.slideStartY;
		// магазин
		this.magazineEntity = new HoldButtonSprite2(this, this.pistolBody.getX()
		 + 525.78125f, this.pistolBody.getY() + 50.00804f,
		  10.16f, 17.972654f, this.magazineRegion,
		   this.vertexBufferObjectManager);
		// The magazine is a small 10.16 by 17.97 sprite at frame X + 525.78 and frame Y + 50.01.
		this.attachChild(this.magazineEntity);
		this.magazineEntity.setZIndex(9);
		// центр вращения в точке (0, 0)
		this.magazineEntity.setRotationCenter(0, 0);
		// With the rotation centre at (0, 0), the -20 degree tilt in fire() pivots the magazine
		// about its local origin, not its middle.
		this.registerTouchArea(this.magazineEntity);
		// добавляем переключатель вибрации
		this.attachChild(this.vibrationToggle = new ToggleSprite(this, this.cameraHeight - 60f,
		 this.frontRegionAlt, this.vertexBufferObjectManager));
		// The toggle's tint shows the stored setting: full white when vibration is on, 50% grey
		// when it is off.
		this.registerTouchArea(this.vibrationToggle);
		// отображениение состояния вибрации!
		if (activity.vibrationEnabled)
			this.vibrationToggle.setColor(1f, 1f, 1f);
		else
			this.vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		// переключатель бесконечных патронов
		this.attachChild(this.infinityToggle = new AnimatedToggleSprite(this, this.cameraHeight - 60f,
		 this.magazineTiles, this.vertexBufferObjectManager));
		this.registerTouchArea(this.infinityToggle);
		// With infinite ammo the scene starts armed, fireRequested true and firing false, and tile
		// 1 marks the mode; otherwise tile 0 shows and the scene starts unarmed.
		if (activity.infinityBullets) {
			this.infinityToggle.setCurrentTileIndex(1);
			this.firing = false;
			this.fireRequested = true;
		} else {
			this.infinityToggle.setCurrentTileIndex(0);
		}
		// обработчик касаний сцены
		this.setOnSceneTouchListener(new TouchActionListener(this, 8));
		// анимация вращения
		new RotationModifier(0f, 0f, 0f);
		// вращение магазина
		this.magazineRotationModifier = new RotationModifier(0f, 0f, 0f);
		// модификаторы
		this.slideModifier = new StepMoveModifier(this, 4);
		this.flashModifier = new StepMoveModifier(this, 5);
		this.triggerModifier = new StepMoveModifier(this, 0);
		this.hammerModifier = new StepMoveModifier(this, 1);
		this.muzzleModifier = new StepMoveModifier(this, 2);
		this.smokeModifier = new StepMoveModifier(this, 3);
		// The z-indexes set above only take effect after this sort: slide 11 over frame 10, over
		// trigger and magazine 9, over flash 8.
		this.sortChildren();
	}

	@Override
	public final void loadTextures() {
		// If creating or loading any BitmapTexture throws IOException, the rest of the block is
		// skipped, leaving later textures, regions and all three pools null.
		final MainActivity mainActivity = this.activity;
		// создание объекта текстуры
		try {
			// корпус оружия
			this.barrelTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1AssetOpener(this, 0));
			// вспышка
			this.flashTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1BackAssetOpener(this, 0));
			// затвор
			this.slideTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1AssetOpener(this, 1));
			// магазин
			this.magazineTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1BackAssetOpener(this, 1));
			// спусковой крючок
			this.triggerTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1AssetOpener(this, 2));
			// боёк ударника
			this.hammerTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1BackAssetOpener(this, 2));
			this.gripTexture = new BitmapTexture(mainActivity.getTextureManager(), new Sg1AssetOpener(this, 3));
			// загрузка текстур
			this.barrelTexture.load();
			this.slideTexture.load();
			this.magazineTexture.load();
			this.flashTexture.load();
			this.triggerTexture.load();
			this.hammerTexture.load();
			this.gripTexture.load();
			// регионы текстур
			this.barrelRegion = TextureRegionFactory.extractFromTexture(this.barrelTexture);
			this.slideRegion = TextureRegionFactory.extractFromTexture(this.slideTexture);
			this.magazineRegion = TextureRegionFactory.extractFromTexture(this.magazineTexture);
			this.flashRegion = TextureRegionFactory.extractFromTexture(this.flashTexture);
			this.triggerRegion = TextureRegionFactory.extractFromTexture(this.triggerTexture);
			this.hammerRegion = TextureRegionFactory.extractFromTexture(this.hammerTexture);
			this.gripRegion = TextureRegionFactory.extractFromTexture(this.gripTexture);
			// инициализация пулов
			this.hammerEntities = new EntityPool3(this, this.hammerRegion, 2);
			this.grip = new EntityPool3(this, this.gripRegion, 0);
			// smokeEntities is built from the activity's ammoRegion, not from a texture loaded in
			// this method.
			this.smokeEntities = new EntityPool3(this, activity.ammoRegion, 1);
		} catch (final IOException e) {
			// The error is only logged; sound loading below still runs.
			Debug.e(e);
		}
		// звуковой эффект
		try {
			// A failing sound leaves itself and every sound after it null. Any exception is
			// printed.
			this.emptySound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "mfx/empty.ogg");
			this.shot1 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/shot1.ogg");
			this.shot2 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/shot2.ogg");
			this.load1Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/load1.ogg");
			this.load2Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/load2.ogg");
			this.empty1Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/empty1.ogg");
			this.empty2Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/empty2.ogg");
			this.empty3Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/empty3.ogg");
			this.empty4Sound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(),
			 mainActivity.getApplicationContext(), "sg_1/empty4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// The base class loads its own resources after both blocks, even if either failed.
		super.loadTextures();
	}

	@Override
	public final void onInit() {
		// возврат магазина в исходный поворот
		this.magazineEntity.unregisterEntityModifier(this.magazineRotationModifier);
		// The modifier is unregistered before reset so the single instance is never attached
		// twice. Over 0.05 s it turns the magazine from its current angle back to 0, undoing the
		// -20 tilt from fire().
		this.magazineRotationModifier.reset(0.05f, this.magazineEntity.getRotation(), 0.0f);
		this.magazineEntity.registerEntityModifier(this.magazineRotationModifier);
		// установка камеры
		activity.camera.set(0.0f, 0.0f, this.cameraWidth, this.cameraHeight);
		// сброс вибрации
		stopVibration();
	}

	@Override
	public final void unloadResources() {
		// A null texture or sound from a failed load is skipped. Any exception jumps to the catch
		// and skips the releases after it. super.unloadResources still runs.
		try {
			// освобождаем текстуры
			if (this.barrelTexture != null) this.barrelTexture.unload();
			if (this.slideTexture != null) this.slideTexture.unload();
			if (this.magazineTexture != null) this.magazineTexture.unload();
			if (this.flashTexture != null) this.flashTexture.unload();
			if (this.triggerTexture != null) this.triggerTexture.unload();
			if (this.hammerTexture != null) this.hammerTexture.unload();
			if (this.gripTexture != null) this.gripTexture.unload();
			// отвязываем
			this.barrelTexture = this.slideTexture = this.magazineTexture = this.flashTexture = this.triggerTexture = this.hammerTexture = this.gripTexture = null;
			// и здесь регионы текстур
			this.barrelRegion = this.slideRegion = this.magazineRegion = this.flashRegion = this.triggerRegion = this.hammerRegion = this.gripRegion = null;
			// освобождение памяти
			if (this.emptySound != null) this.emptySound.release();
			// Fields are nulled after release, so a repeated unload finds null and skips them.
			this.emptySound = null;
			if (this.load1Sound != null) this.load1Sound.release();
			this.load1Sound = null;
			if (this.load2Sound != null) this.load2Sound.release();
			this.load2Sound = null;
			if (this.shot1 != null) this.shot1.release();
			this.shot1 = null;
			if (this.shot2 != null) this.shot2.release();
			this.shot2 = null;
			if (this.empty1Sound != null) this.empty1Sound.release();
			this.empty1Sound = null;
			if (this.empty2Sound != null) this.empty2Sound.release();
			this.empty2Sound = null;
			if (this.empty3Sound != null) this.empty3Sound.release();
			this.empty3Sound = null;
			if (this.empty4Sound != null) this.empty4Sound.release();
			this.empty4Sound = null;
		} catch (final Exception e) {
			Debug.e(e);
		}
		super.unloadResources();
	}

	public final void fire() {
		this.magazineEntity.unregisterEntityModifier(this.magazineRotationModifier);
		// The magazine tilts to -20 degrees over 0.05 s on every call, including dry clicks;
		// onInit turns it back to 0.
		this.magazineRotationModifier.reset(0.05f, this.magazineEntity.getRotation(), -20.0f);
		this.magazineEntity.registerEntityModifier(this.magazineRotationModifier);
		// если выстрел возможен
		if (this.fireRequested && (!this.firing)) {
			// анимируем курок
			this.triggerEntity.unregisterEntityModifier(this.triggerModifier);
			// The trigger moves from the hammer start to the point 70 units right, taking
			// hammerDuration (about 0.04 s).
			this.triggerModifier.reset(this.hammerDuration, this.hammerStartX, this.hammerEndX, this.hammerStartY,
			 this.hammerEndY);
			this.triggerEntity.registerEntityModifier(this.triggerModifier);
			// играют выстрел!
			if ((activity.random.nextInt(2) == 0)
			 && (this.shot1 != null)) {
				// Reached when nextInt(2) returned 0, about half the shots. If shot1 failed to
				// load, the else branch plays shot2 every time.
				this.shot1.play();
			} else {
				if (this.shot2 != null) {
					this.shot2.play();
				}
			}
			// при бесконечных патронах дополнительно анимируем вспышку
			if (activity.infinityBullets) {
				// In infinite mode the scene is disarmed too, and the muzzle modifier runs for
				// slideReturnDuration (0.2 s) with fixed values -100, -200, 1000, 1000.
				this.fireRequested = false;
				// анимируем вспышку
				this.muzzleModifier.reset(this.slideReturnDuration, -100.0f, -200.0f, 1000.0f, 1000.0f);
				this.muzzleSprite.registerEntityModifier(this.muzzleModifier);
			} else {
				// This also leaves the flag false, so each branch disarms the scene after one
				// shot.
				this.fireRequested = this.fireRequested && false;
			}

			// анимируем дым
			this.smokeSprite.unregisterEntityModifier(this.smokeModifier);
			// Smoke runs for flashDuration (0.05 s), a quarter of the muzzle's 0.2 s, using the
			// same four fixed values.
			this.smokeModifier.reset(this.flashDuration, -100.0f, -200.0f, 1000.0f, 1000.0f);
			this.smokeSprite.registerEntityModifier(this.smokeModifier);

			// инициализируем анимацию выброса гильзы
			final ComboSprite combo = (ComboSprite) this.hammerEntities.obtainPoolItem();
			final MainActivity comboActivity = combo.layer.activity;
			// nextInt(31) yields 0..30, so the casing starts rotated between -105 and -75 degrees.
			combo.setRotation(comboActivity.random.nextInt(31) + -105.0f);
			final PooledMoveModifier comboFlight = combo.bar;
			combo.unregisterEntityModifier(comboFlight);
			// The casing's duration is its own scaleFactor. Only the third value is random: 456
			// plus 0..100, so 456..556. The others are fixed at 426, 164 and -54.
			comboFlight.reset(combo.scaleFactor, 426.0f, comboActivity.random.nextInt(101) + 456.0f, 164.0f, -54.0f);
			combo.registerEntityModifier(comboFlight);
			final TokenSprite token = (TokenSprite) this.smokeEntities.obtainPoolItem();
			final MainActivity tokenActivity = token.layer.activity;
			// The token's rotation is random between -15 and 15 degrees.
			token.setRotation(tokenActivity.random.nextInt(31) - 15);
			final PooledMoveModifier tokenFlight = token.bar;
			token.unregisterEntityModifier(tokenFlight);
			final AlphaFadeModifier tokenFade = token.arrow;
			token.unregisterEntityModifier(tokenFade);
			// The third value is 10..70 and the last is 50 minus 0..25, so 25..50; with a roll of
			// 20 the last value is 30.
			tokenFlight.reset(token.scaleFactor, 40.0f, 10.0f + tokenActivity.random.nextInt(61), 110.0f,
			 50 - tokenActivity.random.nextInt(26));
			token.registerEntityModifier(tokenFlight);
			// The fade runs with 0.5 and 0.0 over the same scaleFactor as the flight, so the token
			// fades while it moves.
			tokenFade.reset(token.scaleFactor, 0.5f, 0.0f);
			token.registerEntityModifier(tokenFade);
			// счётчик выстрелов сбрасываем!
			this.shotCount = 0;
			// вибрация при выстреле
			if (activity.vibrationEnabled) {
				// Vibration runs only for real shots and only when the setting is on.
				vibrate(80L);
			}
		} else {
			// играют звуковой эффект — отказ!
			if (this.emptySound != null) {
				// A dry fire plays the empty sound only, without trigger, smoke or ejection
				// animations.
				this.emptySound.play();
			}
		}
	}
}
