/*
 * Abstract scene base that loads its own textures, tile atlases and sounds, measures the display,
 * and builds a swipe slider, a lock animation and a looping arrow hint in its constructor. The
 * constructor runs loadTextures before it creates any sprite, because the slider, arrow and lock
 * take the regions that call fills. Subclasses implement onInit and may assign infinityToggle and
 * vibrationToggle, whose look refreshIndicators keeps in step with the activity's flags.
 * unloadResources releases what loadTextures created and nulls those fields. The vibration helpers
 * wrap the activity's vibrator and swallow any exception it throws.
 */
package app.game.scene;

import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import app.menu.BaseScene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseQuadOut;

public abstract class BaseGameScene extends BaseScene {
	
	/**
	 * Set to this in the constructor; EntityPool attaches each pooled sprite through this field.
	 */
	public final BaseGameScene selfScene;
	public abstract void onInit();
	
	public final float frameRate = 60.0f;
	
	public final MainActivity activity;
	
	public boolean paused = false;
	
    /**
     * Ratio of the design aspect to the device aspect, computed in the constructor; stays 1 if
     * both match.
     */
    public float scaleFactor = 1;
	public int designWidth = 800;
	public int designHeight = 480;
	public float cameraWidth = 800, cameraHeight = 480, screenWidth = 800, screenHeight = 480;
	
	public float startY = 0;
	/**
	 * Set to 420 (480 minus 60) in the constructor and used as the vertical anchor for the slider,
	 * lock and arrow.
	 */
	public float bottomY = 0;
	
    public final Vibrator vibrator;
	public final VertexBufferObjectManager vertexBufferManager;
	/**
	 * This field and the aliases on the next line all hold the same manager as
	 * vertexBufferManager.
	 */
	public final VertexBufferObjectManager vertexBufferObjectManager;
	public final VertexBufferObjectManager vbom, vboManager, vertexManager;
	public final MainActivity gameActivity, baseActivity;
	public float width = 800, height = 480, sceneWidth = 800, sceneHeight = 480;
	
	public BitmapTexture frontLayer;
	public BitmapTexture backLayer;
	public TextureRegion frontRegion;
	public TextureRegion backRegion;
    
    public BitmapTexture frontLayerAlt;
    public BitmapTexture backLayerAlt;
    public TextureRegion frontRegionAlt;
    public TextureRegion backRegionAlt;
	
    public BuildableBitmapTextureAtlas lockAtlas;
    public TiledTextureRegion lockTiles;
    public BuildableBitmapTextureAtlas magazineAtlas;
    public TiledTextureRegion magazineTiles;
    
    public final SwipeSlider touchButton;
    public final Sprite arrowSprite;
    public final AnimatedSprite lockAnimation;
    
    public final AlphaModifier alphaInModifier;
    public final AlphaModifier alphaOutModifier;
    
	public Sound keySound;
	public Sound unlockSound;
	
	public final ScaleFadeModifier pulseOn;
	public final ScaleFadeModifier pulseOff;
	
	public AnimatedSprite infinityToggle;
	public Sprite vibrationToggle;

	public BaseGameScene(MainActivity activity) {
		super();
		final EaseQuadOut ease = EaseQuadOut.getInstance();
		this.activity = activity;
		gameActivity = baseActivity = activity;
		
		// Fixed at 420 from the literal 480, so it does not follow designHeight.
		bottomY = 480 - 60.0f;
		
		// Must run before the sprites below are built, since they read frontRegion, backRegion and
		// lockTiles; a failed load leaves those null.
		loadTextures();
		
		selfScene = this;
		
		vibrator = activity.vibrator;
		vertexBufferManager = activity.vertexBufferManager;
		vertexBufferObjectManager = vertexBufferManager;
		vbom = vboManager = vertexManager = vertexBufferManager;
		
		this.designWidth = 800;
		this.designHeight = 480;
		
		final Display d = activity.getWindowManager().getDefaultDisplay();
		final DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);

		final float systemWidth = (float) dm.widthPixels;
		final float systemHeight = (float) dm.heightPixels;
		final float system_ratio = systemHeight/systemWidth;
	    final float design_ratio = (float) designHeight / (float) designWidth; 
	    // Example: the design ratio is 480/800 = 0.6, and a 1280x720 display gives 720/1280 =
	    // 0.5625, so scaleFactor = 0.6 / 0.5625 ≈ 1.067.
	    scaleFactor = (design_ratio / system_ratio);
	    
		// A touch area that got ACTION_DOWN keeps getting the move and up events of that gesture
		// even when the finger leaves it, which a swipe needs.
		setTouchAreaBindingOnActionDownEnabled(true);

		touchButton = new SwipeSlider(this, bottomY, frontRegion, activity.vertexBufferManager);
		attachChild(touchButton);
		// Slider at 30 sits above the lock at 29, which sits above the arrow at 28.
		touchButton.setZIndex(30);
		this.registerTouchArea(touchButton);
		
		lockAnimation = new AnimatedSprite(10, bottomY - 340.0f, 60, 60, lockTiles, activity.vertexBufferManager);
		attachChild(lockAnimation);
		lockAnimation.setZIndex(29);
		// Lock and arrow start fully transparent.
		lockAnimation.setAlpha(0.0f);
		lockAnimation.setCurrentTileIndex(0);
		
		arrowSprite = new Sprite(10, bottomY - 120.0f, 60, 120, backRegion, activity.vertexBufferManager);
		attachChild(arrowSprite);
		this.registerTouchArea(arrowSprite);
		arrowSprite.setZIndex(28);
		arrowSprite.setAlpha(0.0f);
		
		alphaInModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);
		alphaOutModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);

		// Despite the names these are Y values, passed as fromY and toY of the MoveModifier. With
		// the lock at y 80 and 60 tall, endX is 140, so the arrow rises from just above the slider
		// to just below the lock while X stays 10.
		final float startX = touchButton.getY() - arrowSprite.getHeight();
		final float endX = lockAnimation.getY() + lockAnimation.getHeight();

		// 1.5 s per pass, repeated forever by the LoopEntityModifier.
		MoveModifier modifiermove = new MoveModifier(1.5f, 10, 10, startX, endX, ease);
		arrowSprite.registerEntityModifier(new LoopEntityModifier(modifiermove));
		
		// Kind 0 pulse, reset with 0.5 then 0.8, 1.0, 0.8, 1.0 and registered on the slider;
		// pulseOff is built but not registered here.
		pulseOn = new ScaleFadeModifier(this, 0);
		pulseOn.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
		touchButton.registerEntityModifier(pulseOn);

		pulseOff = new ScaleFadeModifier(this, 1);
	}

    /**
     * Load the textures and sounds from assets to the memory
     */
    public void loadTextures() {
    	final MainActivity act = activity;
		final TextureManager manager = activity.getTextureManager();

		// Each texture is built from an opener for index 0 or index 1, loaded, then wrapped in a
		// region covering the whole texture. An IOException is logged and leaves every later
		// region in this block null.
		try { 

			frontLayer = new BitmapTexture(manager, new KeyIconOpener(this, 0));
			backLayer = new BitmapTexture(manager, new HintImageOpener(this, 0));
			frontLayerAlt = new BitmapTexture(manager, new KeyIconOpener(this, 1));
			backLayerAlt = new BitmapTexture(manager, new HintImageOpener(this, 1));
		    
			frontLayer.load();
			backLayer.load();
			frontLayerAlt.load();
			backLayerAlt.load();

			frontRegion = TextureRegionFactory.extractFromTexture(frontLayer);
			backRegion = TextureRegionFactory.extractFromTexture(backLayer);
			frontRegionAlt = TextureRegionFactory.extractFromTexture(frontLayerAlt);
			backRegionAlt = TextureRegionFactory.extractFromTexture(backLayerAlt);
		} catch (IOException e) {
			Debug.e(e);
		}
		
		// creating atlas for the lock animation
		lockAtlas = new BuildableBitmapTextureAtlas(act.getTextureManager(), 256, 128, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(lockAtlas, act.getAssets(), "gfx/lock.png");

		try {
			// Packs the atlas with 1 pixel of spacing between sources before it is loaded.
			lockAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			lockAtlas.load();
			// Two columns by one row gives two tiles; the constructor shows tile 0 first.
			lockTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(lockAtlas, act.getAssets(), "gfx/lock.png", 2, 1);
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		magazineAtlas = new BuildableBitmapTextureAtlas(act.getTextureManager(), 128, 256, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(magazineAtlas, act.getAssets(), "gfx/animatedmagazine.png");

		try {
			magazineAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			magazineAtlas.load();
			// One column by two rows gives two tiles stacked vertically.
			magazineTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(magazineAtlas, act.getAssets(), "gfx/animatedmagazine.png", 1, 2);
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// A failure is logged under the tag MYLOG and leaves the sound that failed, and any after
		// it, null.
		try {
			keySound= SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/key.ogg"); 
			unlockSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/unlock.ogg"); 
		} catch(final IOException e) { 
			Log.d("MYLOG", e.getMessage());
			e.printStackTrace(); 
		} catch (Exception e) {
			Log.d("MYLOG", e.getMessage());
		}

		// Asks the VM to collect the bitmaps released during loading.
		System.gc();
    }
    
    /**
     * Vibration toggle shows full color when vibration is on and half gray when off; infinity
     * toggle shows tile 1 when infinite bullets are on and tile 0 when off. Each toggle is skipped
     * while null, since only subclasses assign them.
     */
    public final void refreshIndicators() {
    	if(vibrationToggle != null) {
    		if(activity.vibrationEnabled) {
    			vibrationToggle.setColor(1.0f, 1.0f, 1.0f);
    		} else {
    			vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
    		}
    	}
    	if(infinityToggle != null) {
    		if(activity.infinityBullets) {
    			infinityToggle.setCurrentTileIndex(1);
    		} else {
    			infinityToggle.setCurrentTileIndex(0);
    		}
    	}
    }
    
	/**
	 * Any exception, such as a null vibrator or a missing VIBRATE permission, is ignored.
	 */
	public final void vibrate(long millis) {
		try {
			vibrator.vibrate(millis);
		} catch (Exception exception) {
		}
	}

	/**
	 * Repeat index 0 loops the pattern from its start until stopVibration cancels it.
	 */
	public final void vibratePattern(long[] pattern) {
		try {
			vibrator.vibrate(pattern, 0);
		} catch (Exception exception) {
		}
	}

	public final void stopVibration() {
		try {
			vibrator.cancel();
		} catch (Exception exception) {
		}
	}
    
    /**
     * Unload the textures and sounds to release the memory
     */
    public void unloadResources() {
		
		// One try covers every release. Null fields are skipped. If any step throws, the remaining
		// resources stay loaded and keep their references.
		try {
			if (frontLayer != null) frontLayer.unload();
			frontLayer = null;
			if (backLayer != null) backLayer.unload();
			backLayer = null;
			if (frontLayerAlt != null) frontLayerAlt.unload();
			frontLayerAlt = null;
			if (backLayerAlt != null) backLayerAlt.unload();
			backLayerAlt = null;
			
			// Regions are dropped because they point into the textures just unloaded.
			frontRegion = null;
			backRegion = null;
			
			frontRegionAlt = null;
			backRegionAlt = null;
			
			if (lockAtlas != null) lockAtlas.unload();
			lockAtlas = null;
			lockTiles = null;

			if (magazineAtlas != null) magazineAtlas.unload();
			magazineAtlas = null;
			magazineTiles = null;

			if (keySound != null) keySound.release();
			keySound = null;
			if (unlockSound != null) unlockSound.release();
			unlockSound = null;
		} catch (Exception e) {
			Debug.e(e);
		}

		// Asks the VM to collect the released objects.
		System.gc();
    }
}
