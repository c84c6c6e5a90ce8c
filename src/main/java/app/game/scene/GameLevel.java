/*
 * Loads and frees the assets of one game level and sets up its camera. loadTextures builds eight
 * bitmap textures in pairs from EffectImageOpener and HandleImageOpener kinds 0 to 3, loads them
 * and wraps each in a full-size region. It then creates the flash and spark pools, which draw with
 * region4 and region5, loads three sounds and finally runs the base loader. unloadResources undoes
 * this with null checks, and onInit points the camera at the whole scene and stops vibration.
 */
package app.game.scene;

import app.pistol.scene.RotationStepModifier;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class GameLevel extends BaseGameScene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	public float baseValue;
	public float startX, startY, endX, endY;
	public float delay;
	public long startTime, endTime;
	public int phase, stage, lives;
	/**
	 * Odd-numbered textures come from EffectImageOpener and even-numbered ones from
	 * HandleImageOpener. Each consecutive pair shares an opener kind: 1 and 2 use kind 0, and 7
	 * and 8 use kind 3.
	 */
	public BitmapTexture texture1, texture2, texture3, texture6, texture4, texture5, texture7, texture8;
	/**
	 * Each regionN covers the whole of textureN. FlashSprite reads region4 and SparkSprite reads
	 * region5 from this level, so both must be set before the pools allocate.
	 */
	public TextureRegion region1, region2, region3, region6, region4, region5, region7, region8;
	public MoveModifier moveIn, moveOut;
	public RotationStepModifier stats;
	public AlphaModifier fadeIn, fadeOut;

	public ActionSprite hud;
	public BackgroundSprite popup;
	public ToggleSprite menu;
	public Sprite leftIcon, rightIcon;
	public PanelSprite topPanel;
	public ShakeSprite bottomBar;
	public BackdropSprite backdrop;
	public ForegroundSprite foregroundSprite;
	public DitherSprite panel;
	public FrameSprite frame;

	/**
	 * glowPool hands out FlashSprite objects and sparkPool hands out SparkSprite objects. Each new
	 * sprite is attached to this level's scene when the pool allocates it.
	 */
	public SpritePool glowPool, sparkPool;

	public Sound pinSound, handleSound;
	public Sound explosionSound;
	public int pendingCount;
	public ColorModifier colorModifier;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public GameLevel(MainActivity activity) {
		super(activity);
	}

	@Override
	public void loadTextures() {
		// All textures are created before any is loaded, and all are loaded before any region is
		// extracted. An IOException partway through is logged and leaves every later field,
		// including both pools, null.
		try {
			texture1 = new BitmapTexture(activity.getTextureManager(), new EffectImageOpener(this, 0));
			texture2 = new BitmapTexture(activity.getTextureManager(), new HandleImageOpener(this, 0));

			texture3 = new BitmapTexture(activity.getTextureManager(), new EffectImageOpener(this, 1));
			texture4 = new BitmapTexture(activity.getTextureManager(), new HandleImageOpener(this, 1));

			texture5 = new BitmapTexture(activity.getTextureManager(), new EffectImageOpener(this, 2));
			texture6 = new BitmapTexture(activity.getTextureManager(), new HandleImageOpener(this, 2));

			texture7 = new BitmapTexture(activity.getTextureManager(), new EffectImageOpener(this, 3));
			texture8 = new BitmapTexture(activity.getTextureManager(), new HandleImageOpener(this, 3));

			texture1.load();
			texture2.load();

			texture3.load();
			texture4.load();

			texture5.load();
			texture6.load();

			texture7.load();
			texture8.load();

			region1 = TextureRegionFactory.extractFromTexture(texture1);
			region2 = TextureRegionFactory.extractFromTexture(texture2);

			region3 = TextureRegionFactory.extractFromTexture(texture3);
			region4 = TextureRegionFactory.extractFromTexture(texture4);

			region5 = TextureRegionFactory.extractFromTexture(texture5);
			region6 = TextureRegionFactory.extractFromTexture(texture6);

			region7 = TextureRegionFactory.extractFromTexture(texture7);
			region8 = TextureRegionFactory.extractFromTexture(texture8);

			// The pools come last because SpritePool rejects a null region and its sprites read
			// region4 and region5 from this level.
			glowPool = new SpritePool(this, region4, 0);
			sparkPool = new SpritePool(this, region5, 1);
		} catch (IOException e) {
			Debug.e(e);
		}

		// Sounds load in their own try, so a texture failure doesn't stop them. Any exception
		// here is printed, and the sounds it affects stay null.
		try {
			pinSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "18/pin.ogg");
			handleSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "18/handle.ogg");
			explosionSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "18/explosion2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The base loader runs after this level's own assets, whether or not they loaded.
		super.loadTextures();
	}

	@Override
	public void onInit() {
		// The camera is placed at the origin and sized to the scene's width and height fields.
		activity.camera.set(0, 0, width, height);
		// Any vibration left running is stopped when the level starts.
		stopVibration();
	}

	@Override
	public void unloadResources() {
		// Fields left null by a failed load are skipped. One exception skips the remaining
		// releases. The base unload still runs.
		try {
			if (texture1 != null) texture1.unload();
			if (texture2 != null) texture2.unload();

			if (texture3 != null) texture3.unload();
			if (texture6 != null) texture6.unload();

			if (texture4 != null) texture4.unload();
			if (texture5 != null) texture5.unload();

			if (texture7 != null) texture7.unload();
			if (texture8 != null) texture8.unload();

			// Clearing the fields after unloading makes a second call skip them through the null
			// checks above.
			texture1 = texture2 = texture3 = texture6 = texture4 = texture5 = texture7 = texture8 = null;
			region1 = region2 = region3 = region6 = region4 = region5 = region7 = region8 = null;

			if (pinSound != null) pinSound.release();
			pinSound = null;

			if (handleSound != null) handleSound.release();
			handleSound = null;

			if (explosionSound != null) explosionSound.release();
			explosionSound = null;
		} catch (Exception e) {
			Debug.e(e);
		}

		// The base unload sits outside the try, so it runs even if a release threw.
		super.unloadResources();
	}
}
