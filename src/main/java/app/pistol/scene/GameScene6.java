/*
 * Builds a pistol scene on a white background. loadTextures fills ten textures with their regions,
 * two sprite pools and three sounds, and the constructor reads those regions. It then stacks five
 * weapon parts on one shared top-left point, adds hidden touch panels, a toggle, an exit button
 * and two transparent overlays, and sorts the children by z-index. The size of the parts comes
 * from the scene-to-screen aspect ratio, so the stacked images stay aligned on any display.
 * unloadResources frees the textures and sounds and clears the fields, so a later call finds
 * nothing to free.
 */
package app.pistol.scene;

import android.util.DisplayMetrics;
import android.view.Display;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;
import org.andengine.util.debug.Debug;

import app.game.scene.BaseGameScene;
import app.util.GameUtils;

public final class GameScene6 extends BaseGameScene {

	/**
	 * Each texture pairs with the region of the same letter; unloadResources unloads the textures
	 * and nulls both.
	 */
	public BitmapTexture textureA, textureB, textureC, textureD, textureE, textureF, textureG, textureH, textureI,
			textureJ;
	public TextureRegion regionA, regionB, regionC, regionD, regionE, regionF, regionG, regionH, regionI,
			regionJ;

	public final HideOnTouchSprite firstPanel;
	public final ShakeSprite secondPanel;
	public final BonusSprite thirdPanel;
	public final Sprite centerSprite;

	public int hitCount = 0;

	public final BackdropSprite rotatingLever;
	public final MoveModifier moveA, moveB, moveC;
	/**
	 * Read back right after each part is placed; being final, these keep the layout as built.
	 */
	public final float leverStartX;
	public final float leverStartY;
	public float rotationSpeed = 3.5F;
	public final WideSprite sideBar;
	public final BarSprite hingeSprite;
	public final float hingeStartX;
	public final float hingeStartY;
	public final RailSprite rightBar;
	public final float rightBarStartX;
	public final float rightBarStartY;
	public final ProgressSprite leftBar;
	public final RotationStepModifier updateHandler;
	public final ColorModifier colorFade;

	public final VisibilityToggleSprite2 exitButton;

	public Sound pinSound, handleSound, explosionSound;

	public int frameIndex = 0;
	public long startTime = 0;
	public final long delayMs = 10;
	public final LargeBackgroundSprite overlayBackdrop;
	public final BackgroundSprite2 overlayPanel;
	public final AlphaModifier fadeIn, fadeOut;

	public final MainActivity activity;
	public final OwnedSprite hiddenSprite;
	public EnemySpritePool leftSwitch;
	public EnemySpritePool rightSwitch;
	public int state = 0;

	public int phase = 0;
	public float speed = 5;

	public final Sprite BlackSprite;

	public GameScene6(MainActivity a) {
		// loadTextures, run by the base constructor, reads it.
		activity = a;
		super(a.mainActivity);

		setBackground(new Background(1, 1, 1));
		// Touch areas are then tried from the last registered backwards, so exitButton is offered
		// a touch before the vibration toggle and the three hidden panels.
		setOnAreaTouchTraversalFrontToBack();

		Display displayNow = a.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayNow.getMetrics(displayMetrics);

		float screenWidth = displayMetrics.widthPixels;
		float screenHeight = displayMetrics.heightPixels;

		// Scene aspect ratio relative to the screen's, used to size the weapon parts
		final float offsetY = ((float) height / (float) width) / ((float) screenHeight / (float) screenWidth);

		// For a 1280 by 720 scene on a 1920 by 1080 screen, both ratios are 0.5625, offsetY is 1
		// and ajustment is 390. On a 2400 by 1080 screen the screen ratio is 0.45, offsetY is 1.25
		// and ajustment is 487.5. The float casts matter, because int division would make the
		// scene ratio 0.
		final float ajustment = 390 * offsetY;

		final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT;

		// The origin is (-width/2, -width/2) and the size twice the scene's, so a 1280 by 720
		// scene gets a cover from x -640 to 1920 and y -640 to 800, past every edge. z-index 0
		// keeps it under every child with a higher index.
		BlackSprite = new Sprite(-width / 2.0f, -width / 2.0f, width * 2, height * 2, activity.blankRegion,
				this.vertexManager);
		BlackSprite.setZIndex(0);
		attachChild(BlackSprite);
		// Fades red, green and blue each from 1 to 0 over 3.5 seconds. It is only built here and
		// runs once it is registered on an entity.
		colorFade = new ColorModifier(3.5f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);

		// The three panels start hidden but are registered for touch. After sorting, their
		// z-indices of 100 to 102 put them above every other child.
		firstPanel = new HideOnTouchSprite(this, 182.8125f, 175.19531f,
				76.171875f, 152.34375f, activity.blankRegion, this.vertexManager);
		firstPanel.setVisible(false);
		attachChild(firstPanel);
		firstPanel.setZIndex(100);
		registerTouchArea(firstPanel);

		secondPanel = new ShakeSprite(this, activity.blankRegion, this.vertexManager);
		secondPanel.setVisible(false);
		attachChild(secondPanel);
		secondPanel.setZIndex(101);
		registerTouchArea(secondPanel);

		thirdPanel = new BonusSprite(this, activity.blankRegion, this.vertexManager);
		thirdPanel.setVisible(false);
		attachChild(thirdPanel);
		thirdPanel.setZIndex(102);
		registerTouchArea(thirdPanel);

		centerSprite = new Sprite(0, 0, 10f, 10f, activity.blankRegion, this.vertexManager);
		centerSprite.setVisible(false);
		attachChild(centerSprite);

		// All five weapon parts share the top-left point (width/2 - 390, height/2 - ajustment/2)
		// and the size argument ajustment, so they overlap exactly, and a part that is ajustment
		// tall is centred vertically. z-indices 9 to 13 stack sideBar, leftBar, rotatingLever,
		// rightBar and hingeSprite from back to front.
		leftBar = new ProgressSprite(this, this.width / 2.0f - 390, height / 2.0f - ajustment / 2.0f,
				ajustment, regionA, vertexManager);
		leftBar.setZIndex(10);
		attachChild(leftBar);

		rotatingLever = new BackdropSprite(this, this.width / 2.0f - 390, height / 2.0f - ajustment / 2.0f,
				ajustment, regionB, vertexManager);
		rotatingLever.setZIndex(11);
		attachChild(rotatingLever);

		// The pivot's x stays 76.171875 while its y scales with the part: with ajustment 390 it is
		// 530 × 390 / 1024 ≈ 201.86. Setting the pivot does not move the sprite, so the start
		// position read next is still the placed corner.
		rotatingLever.setRotationCenter(76.171875f, 530 * ajustment / 1024.0f);
		leverStartX = rotatingLever.getX();
		leverStartY = rotatingLever.getY();

		sideBar = new WideSprite(this, this.width / 2.0f - 390, height / 2.0f - ajustment / 2.0f, ajustment,
				regionC, this.vertexManager);
		sideBar.setZIndex(9);
		attachChild(sideBar);

		hingeSprite = new BarSprite(this, this.width / 2.0f - 390, height / 2.0f - ajustment / 2.0f,
				ajustment, regionD, this.vertexManager);
		hingeSprite.setZIndex(13);
		attachChild(hingeSprite);

		hingeStartX = hingeSprite.getX();
		hingeStartY = hingeSprite.getY();

		rightBar = new RailSprite(this, this.width / 2.0f - 390, height / 2.0f - ajustment / 2.0f,
				ajustment, regionE, this.vertexManager);
		rightBar.setZIndex(12);
		attachChild(rightBar);

		rightBarStartX = rightBar.getX();
		rightBarStartY = rightBar.getY();

		// Placed 60 units above the bottom edge, the same height as exitButton.
		vibrationToggle = new MenuToggleSprite(this, height - 60.0f, frontRegionAlt, this.vertexManager);
		attachChild(vibrationToggle);
		registerTouchArea(vibrationToggle);

		// Dimmed while vibration is off
		if (activity.vibrationEnabled) {
			vibrationToggle.setColor(1, 1, 1);
		} else {
			vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		}

		// Three move modifiers with zero duration and zero coordinates; none is registered on an
		// entity in this constructor.
		moveA = new MoveModifier(0, 0, 0, 0, 0);
		moveB = new MoveModifier(0, 0, 0, 0, 0);
		moveC = new MoveModifier(0, 0, 0, 0, 0);

		updateHandler = new RotationStepModifier(this, 0);

		// The backdrop's top-left is 600 units left of and above leftBar's centre, so a 1200 by
		// 1200 image would be centred on that part. It gets a hex colour tint, z-index 20 and
		// alpha 0, so it starts invisible.
		overlayBackdrop = new LargeBackgroundSprite(this, leftBar.getX() + (leftBar.getWidth() / 2.0f) - 300.0f * 2,
				leftBar.getY() + (leftBar.getHeight() / 2.0f) - 300.0f * 2,
				regionF, vertexManager);
		overlayBackdrop.setColor(GameUtils.parseColor("dc9c41"));
		attachChild(overlayBackdrop);
		overlayBackdrop.setZIndex(20);
		overlayBackdrop.setAlpha(0);

		// Both fade modifiers run one second from alpha 1 to alpha 1 as built, and neither is
		// registered here.
		fadeIn = new AlphaModifier(1, 1, 1);

		// Offset by 400 in the same way, so an 800 by 800 panel would be centred on leftBar.
		// z-index 22 puts it in front of the backdrop, and it also starts transparent.
		overlayPanel = new BackgroundSprite2(this, leftBar.getX() + (leftBar.getWidth() / 2.0f) - 200.0f * 2,
				leftBar.getY() + (leftBar.getHeight() / 2.0f) - 200.0f * 2, regionI, vertexManager);
		attachChild(overlayPanel);
		overlayPanel.setZIndex(22);
		overlayPanel.setAlpha(0);

		fadeOut = new AlphaModifier(1, 1, 1);

		exitButton = new VisibilityToggleSprite2(this, height - 60.0f, backRegionAlt, this.vertexManager);
		attachChild(exitButton);
		registerTouchArea(exitButton);

		// Sized to the whole scene with regionJ, hidden, and at the same z-index 20 as the
		// backdrop.
		hiddenSprite = new OwnedSprite(this, this.width, height, this.regionJ, this.vertexManager);
		attachChild(hiddenSprite);
		hiddenSprite.setVisible(false);
		hiddenSprite.setZIndex(20);

		// Registered on the scene, so it runs on each engine update of this scene.
		final SceneUpdateHandler scupdatehandler = new SceneUpdateHandler(this, 4);
		registerUpdateHandler(scupdatehandler);

		// setZIndex does not reorder children by itself. Without this sort, children draw in
		// attach order, so the three panels, attached before the weapon parts, would draw beneath
		// them.
		this.sortChildren();
	}

	@Override
	public final void loadTextures() {
		// Even indices 0 to 4 go through TextureStreamOpener, paired with ImageStreamOpener for
		// the same index. textureF comes from opener2 index 3 and textureG from opener2 index 2.
		final MainActivity activity = this.baseActivity;

		// An IOException from any texture skips every later step in this block, including both
		// sprite pools, which then stay null. The sound block below still runs.
		try {
			textureA = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener(this, 0));
			textureB = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 0));
			textureC = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener(this, 1));
			textureD = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 1));
			textureE = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener(this, 2));
			textureG = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 2));
			textureH = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener(this, 3));
			textureF = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 3));
			textureI = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener(this, 4));
			textureJ = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 4));

			textureA.load();
			textureC.load();
			textureD.load();
			textureB.load();
			textureE.load();
			textureG.load();
			textureH.load();
			textureF.load();
			textureI.load();
			textureJ.load();

			regionA = TextureRegionFactory.extractFromTexture(textureA);
			regionC = TextureRegionFactory.extractFromTexture(textureC);
			regionD = TextureRegionFactory.extractFromTexture(textureD);

			regionB = TextureRegionFactory.extractFromTexture(textureB);
			regionE = TextureRegionFactory.extractFromTexture(textureE);
			regionG = TextureRegionFactory.extractFromTexture(textureG);

			regionH = TextureRegionFactory.extractFromTexture(textureH);
			regionF = TextureRegionFactory.extractFromTexture(textureF);
			regionI = TextureRegionFactory.extractFromTexture(textureI);

			regionJ = TextureRegionFactory.extractFromTexture(textureJ);

			// The pools are built last, once regionG and regionH exist: leftSwitch uses regionG
			// with index 0, and rightSwitch uses regionH with index 1.
			leftSwitch = new EnemySpritePool(this, regionG, 0);
			rightSwitch = new EnemySpritePool(this, regionH, 1);

		} catch (IOException e) {
			Debug.e(e);
		}

		// Any exception is printed. A sound that fails
		// stays null.
		try {
			pinSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(),
					"16/pin.ogg");
			handleSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(),
					"16/handle.ogg");
			explosionSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(),
					activity.getApplicationContext(), "16/explosion.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Runs after both blocks whatever they caught, so the base implementation runs even when
		// loading here failed.
		super.loadTextures();
	}

	@Override
	public final void onInit() {
		// Sets the camera to cover exactly the scene's width and height from the origin.
		activity.camera.set(0, 0, width, height);
		stopVibration();
	}

	@Override
	public final void unloadResources() {
		// Everything is in one try, so the first failure skips all later releases. A texture or
		// sound that never loaded is skipped. super.unloadResources always runs.
		try {
			if (textureA != null) textureA.unload();
			if (textureC != null) textureC.unload();
			if (textureD != null) textureD.unload();
			if (textureB != null) textureB.unload();
			if (textureE != null) textureE.unload();
			if (textureF != null) textureF.unload();
			if (textureG != null) textureG.unload();
			if (textureH != null) textureH.unload();
			if (textureI != null) textureI.unload();
			if (textureJ != null) textureJ.unload();

			// Nulling after unloading makes a second call skip every unload and release through
			// the null checks above.
			textureA = null;
			textureC = null;
			textureD = null;
			textureB = null;
			textureE = null;
			textureF = null;
			textureG = null;
			textureH = null;
			textureI = null;
			textureJ = null;

			regionA = null;
			regionC = null;
			regionD = null;
			regionB = null;
			regionE = null;
			regionF = null;
			regionG = null;
			regionH = null;
			regionI = null;
			regionJ = null;

			if (pinSound != null) pinSound.release();
			pinSound = null;

			if (handleSound != null) handleSound.release();
			handleSound = null;

			if (explosionSound != null) explosionSound.release();
			explosionSound = null;

		} catch (Exception e) {
			Debug.e(e);
		}
		super.unloadResources();
	}
}
