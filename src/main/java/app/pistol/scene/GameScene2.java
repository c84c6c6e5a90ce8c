/*
 * Builds and runs a pistol scene on the AndEngine base scene. The constructor lays out the gun
 * parts as offsets from backgroundSprite, registers the touchable ones and creates reusable
 * modifiers. loadTextures() then loads bitmaps, regions and sounds and builds the three effect
 * pools, and unloadResources() releases them. fire() is the core path: it tilts gunSprite, and
 * only when armed, cocked and outside the bonus stage with ammo left does it kick buttonSprite,
 * play the shot, count ammo and launch a pooled magazine, shell and recoil sprite on randomised
 * paths; otherwise it plays emptySound.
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

public final class GameScene2 extends BaseGameScene {
	public final MainActivity activity;
	/**
	 * The pools are built in loadTextures(), not in the constructor, so fire() depends on
	 * loadTextures() having run first.
	 */
	public EffectPool magazinePool;
	public EffectPool shellPool;
	public EffectPool flashPool;
	
	/**
	 * Each texture pairs with the region of the same prefix below; both are set in loadTextures()
	 * and nulled in unloadResources().
	 */
	public BitmapTexture sliderTexture;
	public BitmapTexture triggerTexture;
	public BitmapTexture gunTexture;
	public BitmapTexture barTexture;
	public BitmapTexture bodyTexture;
	public BitmapTexture magazineTexture;
	public BitmapTexture shellTexture;
	public BitmapTexture overlayTexture;

	public TextureRegion sliderRegion;
	public TextureRegion triggerRegion;
	public TextureRegion gunRegion;
	public TextureRegion barRegion;
	public TextureRegion bodyRegion;
	public  TextureRegion magazineRegion;
	public  TextureRegion shellRegion;
    public TextureRegion overlayRegion;

    public final float triggerPressScale;
    public final float hammerPressScale;
    
    public final float shellOffsetX;
    public final float shellOffsetY;

    /**
     * Loaded from the pistol_1 assets and released on unload; fire() itself plays only emptySound
     * for a dry pull.
     */
    public Sound emptySound1;
    public Sound emptySound2;
    public Sound emptySound3;
    public Sound emptySound4;
    public Sound emptySound5;
    
    public Sound emptySound;
    public Sound shotSound;
    public Sound boltSound;
    public Sound magazineSound;
    
    /**
     * With magazineCapacity 12 and infinityBullets off, twelve shots take ammoLeft from 12 to 0,
     * and the thirteenth pull plays emptySound.
     */
    public final int magazineCapacity = 12;
    public int ammoLeft = magazineCapacity;
    /**
     * Holds the count left after the last counted shot, e.g. 11 after the first; fire() leaves it
     * alone in infinite mode.
     */
    public int ammoLastShot = magazineCapacity;
    
    public boolean reloading = false;
    public boolean dry = false;
    
    public final Sprite flashSprite;
    public final RotationModifier rotationModifier;
    /**
     * fire() shoots only when both are true; they start false and this class never sets them.
     */
    public boolean armed;
    public boolean cocked;
    /**
     * Passed as the first argument when fire() resets throwModifier for the buttonSprite kick.
     */
    public final float rotationDuration;
    public final FireTriggerSprite bodySprite;
    public final float bodyX;
    public final float bodyY;
    public final float bodyTargetX;
    public final float bodyTargetY;
    public final HoldButtonSprite gunSprite;
    public final ActionButtonSprite buttonSprite;
    public final float buttonX;
    public final float buttonY;
    public final float buttonTargetX;
    public final float buttonTargetY;
    public final LockToggleSprite hitSprite;
    public final DitherSprite leverSprite;
    public final ToggleTouchSprite reloadButton;    
    public final SizedSprite2 overlaySprite;
    
    public final PhaseMoveModifier2 recoilModifier;
    public final PhaseMoveModifier2 resetModifier;
    public final PhaseMoveModifier2 slideModifier;
    public final PhaseMoveModifier2 flashFadeModifier;
    public final PhaseMoveModifier2 throwModifier;
    public final PhaseMoveModifier2 reloadModifier;
    public final PhaseMoveModifier2 ejectModifier;
    
    /**
     * While true, fire() never shoots, whatever the ammo, and falls through to the emptySound
     * branch.
     */
    public boolean bonusStage;
    public final ReloadTriggerSprite flashEffect;
    public final BackgroundSprite4 backgroundSprite;    
    /**
     * First argument to flashFadeModifier.reset() in fire().
     */
    public final float barrelDelay;
    
    /**
     * Positions are computed once from backgroundSprite's starting corner, so changing that start
     * shifts the whole layout. The z-indexes set along the way take effect only through
     * sortChildren() at the end.
     */
    public GameScene2(MainActivity mainActivity) {
        activity = mainActivity;
        super(mainActivity.sceneContext);
        triggerPressScale = 0.25F;
        hammerPressScale = 0.25F;
        shellOffsetX = 0.09F;
        shellOffsetY = 0.13F;
        rotationDuration = 0.040000003F;
        bonusStage = false;
        barrelDelay = 0.05F;
        setBackground(new Background(1F, 1F, 1F));
        // An invisible 10x10 sprite that fire() drives with flashFadeModifier; attaching it to the
        // scene is what lets that modifier receive updates.
        flashSprite = new Sprite(0, 0, 10, 10, this.activity.transparentRegion, vertexBufferManager);
        flashSprite.setVisible(false);
        attachChild(flashSprite);

    	final float bodyWidth = 433.06668F;
        final float bodyHeight = 216.53334F;
    	// x is 290 left of centre, and y leaves bodyHeight plus 20 above the vertical middle; e.g.
    	// an 800x480 camera gives about (110, 3.5).
    	backgroundSprite = new BackgroundSprite4(this, cameraWidth / 2 - 290, cameraHeight / 2 - bodyHeight - 20, bodyWidth, sliderRegion, vertexBufferManager);
    	backgroundSprite.setZIndex(10);
        attachChild(backgroundSprite);
        final float barWidth = 565.69336F;
        final float barHeight = 95.12F;
    	// buttonSprite starts exactly at backgroundSprite's corner; buttonX and buttonY below
    	// record that rest point.
    	buttonSprite = new ActionButtonSprite(this, backgroundSprite.getX(), backgroundSprite.getY(), barWidth, barHeight, barRegion, vertexBufferManager);
    	attachChild(buttonSprite);
        buttonSprite.setZIndex(11);
        
        registerTouchArea(buttonSprite);
        
        buttonX = buttonSprite.getX();
        buttonY = buttonSprite.getY();
        // fire() moves buttonSprite along this 140 px horizontal path with no vertical change,
        // e.g. from x 110 to x 250.
        buttonTargetX = (buttonX + 140);
        buttonTargetY = buttonY;
        final float leverWidth = 30.16F;
        final float leverHeight = 9.280001F;
    	leverSprite = new DitherSprite(this, backgroundSprite.getX() + 484.49332F, backgroundSprite.getY() + 109.04001F, leverWidth, leverHeight, triggerRegion, vertexBufferManager);
        attachChild(leverSprite);
        leverSprite.setZIndex(12);
        // Scaling by 1.5 about its centre enlarges the lever without moving its centre point.
        leverSprite.setScaleCenter(leverSprite.getWidth() / 2, leverSprite.getHeight() / 2);
        leverSprite.setScale(1.5F);
        final float hitWidth = 30.16F;
        final float hitHeight = 20.880001F;
        // Sits at the same offset as leverSprite, doubled in scale, with alpha 0 and hidden, so it
        // covers the lever as a registered touch area without being drawn.
        hitSprite = new LockToggleSprite(this, backgroundSprite.getX() + 484.49332F, backgroundSprite.getY() + 109.04001F, hitWidth, hitHeight, activity.transparentRegion, vertexBufferManager);
        attachChild(hitSprite);
        hitSprite.setZIndex(12);
        hitSprite.setAlpha(0);
        hitSprite.setVisible(false);
        hitSprite.setScale(2);
        leverSprite.setFlippedHorizontal(false);
        
    	registerTouchArea(hitSprite);
        final float gunWidth = 55.293335F;
        final float gunHeight = 102.08F;
        gunSprite = new HoldButtonSprite(this, backgroundSprite.getX() + 259.84F, backgroundSprite.getY() + 154.28001F, gunWidth, gunHeight, gunRegion, vertexBufferManager);
        attachChild(gunSprite);
        gunSprite.setZIndex(9);
        // The pivot is at the top middle, so the -25 degree tilt in fire() and the return to 0 in
        // onInit() swing the part about its top edge.
        gunSprite.setRotationCenter(gunSprite.getWidth() / 2, 0 * gunSprite.getHeight());
        registerTouchArea(gunSprite);
        final float spriteWidth = 212.28F;
        final float spriteHeight = 388.9867F;
        bodySprite = new FireTriggerSprite(this, backgroundSprite.getX() + 343.36F, backgroundSprite.getY() + 80.23334F, spriteWidth, spriteHeight, bodyRegion, vertexBufferManager);
        attachChild(bodySprite);    
        bodySprite.setZIndex(9);
        bodyX = bodySprite.getX();
        bodyY = bodySprite.getY();
        // The target is 21 px right of and 80 px below the rest point, e.g. rest (453, 83) gives
        // (474, 163).
        bodyTargetX = bodyX + 21;
        bodyTargetY = bodyY + 80;
        // flashEffect sits over the body area, 10 px left and 60 px lower, 40 px wider and 50 px
        // shorter. It is then scaled 0.7 by 0.85 and tilted -15 degrees about its centre, and is
        // transparent and hidden but registered for touch.
        flashEffect = new ReloadTriggerSprite(this, backgroundSprite.getX() + 343.36F - 10, backgroundSprite.getY() + 80.23334F + 60, spriteWidth + 40, spriteHeight - 50, activity.transparentRegion, vertexBufferManager);
        attachChild(flashEffect);
        flashEffect.setZIndex(11);
        flashEffect.setAlpha(0);
        flashEffect.setVisible(false);
        flashEffect.setScaleCenter(flashEffect.getWidth() / 2, flashEffect.getHeight() / 2);
        flashEffect.setScale(0.7F, 0.85F);        
        flashEffect.setRotationCenter(flashEffect.getWidth() / 2, flashEffect.getHeight() / 2);
        flashEffect.setRotation(-15);
        
    	registerTouchArea(flashEffect);
    	
    	vibrationToggle = new MusicToggleButton(this, cameraHeight - 60, frontRegionAlt, vertexBufferManager);
    	attachChild(vibrationToggle);
    	registerTouchArea(vibrationToggle);
    	
    	// The tint mirrors the current setting: full white when vibration is on, half grey when it
    	// is off.
    	if (mainActivity.vibrationEnabled == true) {
    		vibrationToggle.setColor(1, 1, 1);
    	} else {
    		vibrationToggle.setColor(0.5F, 0.5F, 0.5F);
    	}
    	
    	infinityToggle = new ToggleButton(this, cameraHeight - 60, magazineTiles, vertexBufferManager);
    	attachChild(infinityToggle);
    	registerTouchArea(infinityToggle);
    
    	// Tile 1 marks infinite bullets on and tile 0 marks them off.
    	if (mainActivity.infinityBullets == true) {
    		infinityToggle.setCurrentTileIndex(1);
    	} else {
    		infinityToggle.setCurrentTileIndex(0);
    	}
        
    	reloadButton = new ToggleTouchSprite(this, cameraHeight - 60, backRegionAlt, vertexBufferManager);
    	attachChild(reloadButton);
    	registerTouchArea(reloadButton);
    	
    	final float overlayWidth = cameraWidth;
        final float overlayHeight = cameraHeight;
    	// A full-camera overlay at z-index 20, above every other part; it starts hidden.
    	overlaySprite = new SizedSprite2(this, overlayWidth, overlayHeight, overlayRegion, vertexBufferManager);
    	attachChild(overlaySprite);
    	overlaySprite.setVisible(false);
    	overlaySprite.setZIndex(20);
    	// Touches that no registered area handles go to this listener.
    	setOnSceneTouchListener(new TouchActionListener(this, 10));
    	
    	new RotationModifier(0, 0, 0);
    	rotationModifier = new RotationModifier(0, 0, 0);
    	// Seven modifiers, each built with a different kind number from 0 to 6; code such as
    	// fire() reuses them through unregister, reset and register rather than allocating new
    	// ones.
    	recoilModifier = new PhaseMoveModifier2(this, 2);
        resetModifier = new PhaseMoveModifier2(this, 4);
        slideModifier = new PhaseMoveModifier2(this, 1);
        flashFadeModifier = new PhaseMoveModifier2(this, 0);
        throwModifier = new PhaseMoveModifier2(this, 5);
        reloadModifier = new PhaseMoveModifier2(this, 3);
        ejectModifier = new PhaseMoveModifier2(this, 6);
        
        // Sorts children by the z-indexes set above; without it they would draw in attach order.
        sortChildren();
    }

	/**
	 * Must run before fire(), since it creates the pools and sounds that fire() uses; it ends by
	 * letting the base class load its own assets.
	 */
	@Override
	public final void loadTextures() {
		final MainActivity mainActivity = super.activity;

		// Any exception is logged. Either way, fields after
		// the failing step stay null, which is why sounds are null-checked before play().
		try {
			// Two opener classes each take indexes 0 to 3, giving eight textures; the opener
			// decides which asset file each index opens.
			sliderTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2AssetOpener(this, 0));
			triggerTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2TriggerAssetOpener(this, 0));
			gunTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2AssetOpener(this, 1));
			barTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2TriggerAssetOpener(this, 1));
			bodyTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2AssetOpener(this, 2));
			magazineTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2TriggerAssetOpener(this, 2));
			shellTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2AssetOpener(this, 3));
			overlayTexture = new BitmapTexture(mainActivity.getTextureManager(), new Pistol2TriggerAssetOpener(this, 3));
			
			// Each load() sends the bitmap to the texture manager; the regions below then span
			// each whole texture.
			sliderTexture.load();
			triggerTexture.load();
			gunTexture.load();
			barTexture.load();
			bodyTexture.load();
			magazineTexture.load();
			shellTexture.load();
			overlayTexture.load();
			
			sliderRegion = TextureRegionFactory.extractFromTexture(sliderTexture);
			triggerRegion = TextureRegionFactory.extractFromTexture(triggerTexture);
			gunRegion = TextureRegionFactory.extractFromTexture(gunTexture);
			barRegion = TextureRegionFactory.extractFromTexture(barTexture);
			bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
			magazineRegion = TextureRegionFactory.extractFromTexture(magazineTexture);
			shellRegion = TextureRegionFactory.extractFromTexture(shellTexture);
			overlayRegion = TextureRegionFactory.extractFromTexture(overlayTexture);

			emptySound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mfx/empty.ogg");
			emptySound1 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_1/pistol_1_empty1.ogg");
			emptySound2 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_1/pistol_1_empty2.ogg");
			emptySound3 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_1/pistol_1_empty3.ogg");
			emptySound4 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_1/pistol_1_empty4.ogg");
			emptySound5 = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_1/pistol_1_empty5.ogg");
			
			shotSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_2/shot.ogg");
			boltSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_2/zatvor.ogg");
			magazineSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "pistol_2/magazine.ogg");
		} catch (IOException exception) {
			Debug.e(exception);
		} catch (Exception exception) {
			Debug.e(exception);
		}

		// These come after the regions because pooled sprites such as MagazineSprite read
		// scene.magazineRegion when built. fire() casts items from the three pools to
		// MagazineSprite, ShellSprite and RecoilSprite, so the kinds passed here must match those
		// casts.
		magazinePool = new EffectPool(this, magazineRegion, 2);
		shellPool    = new EffectPool(this, shellRegion,    0);
		flashPool    = new EffectPool(this, activity.spriteRegion, 1);
		
		super.loadTextures();
	}
	
    @Override
    public final void onInit() {
    	// Unregister before reset so the same modifier instance is not registered twice while an
    	// earlier swing is still running; it turns the gun back to 0 over 0.05 s from its current
    	// angle.
    	gunSprite.unregisterEntityModifier(rotationModifier);
    	rotationModifier.reset(0.05F, gunSprite.getRotation(), 0);
    	gunSprite.registerEntityModifier(rotationModifier);

    	// Puts the camera back over the full scene area.
    	activity.camera.set(0.0F, 0.0F, cameraWidth, cameraHeight);
    	
    	stopVibration();
    }
    
    @Override
    public final void unloadResources() {
        // Each texture and sound is unloaded or released on its own, and an exception there is
        // logged without skipping the rest. super.unloadResources() still runs.
        try {
            unloadTexture(sliderTexture);
            unloadTexture(triggerTexture);
            unloadTexture(gunTexture);
            unloadTexture(barTexture);
            unloadTexture(bodyTexture);
            unloadTexture(magazineTexture);
            unloadTexture(shellTexture);
            unloadTexture(overlayTexture);
            
            // Nulling lets the released objects be collected, and the null checks in fire() then
            // skip sounds that are gone.
            sliderTexture = null;
            triggerTexture = null;
            gunTexture = null;
            barTexture = null;
            bodyTexture = null;
            magazineTexture = null;
            shellTexture = null;
            overlayTexture = null;
            sliderRegion = null;
            triggerRegion = null;
            gunRegion = null;
            barRegion = null;
            bodyRegion = null;
            magazineRegion = null;
            shellRegion = null;
            overlayRegion = null;
            
            releaseSound(emptySound);
            emptySound = null;
            releaseSound(shotSound);
            shotSound = null;
            releaseSound(boltSound);
            boltSound = null;
            releaseSound(magazineSound);
            magazineSound = null;
            
            releaseSound(emptySound1);
            emptySound1 = null;            
            releaseSound(emptySound2);
            emptySound2 = null;            
            releaseSound(emptySound3);
            emptySound3 = null;            
            releaseSound(emptySound4);
            emptySound4 = null;            
            releaseSound(emptySound5);
            emptySound5 = null;
        } catch (Exception exception) {
            Debug.e(exception);
        }
        // Runs after this scene's assets are released, even if the block above caught an
        // exception.
        super.unloadResources();
    }

    /**
     * null entries come from a loadTextures() that stopped before reaching that texture.
     */
    private static void unloadTexture(final BitmapTexture texture) {
        try {
            if (texture != null) {
                texture.unload();
            }
        } catch (Exception exception) {
            Debug.e(exception);
        }
    }

    private static void releaseSound(final Sound sound) {
        try {
            if (sound != null) {
                sound.release();
            }
        } catch (Exception exception) {
            Debug.e(exception);
        }
    }
    
    /**
     * Handles one trigger pull. The tilt of gunSprite to -25 degrees over 0.05 s happens on every
     * call; whether a shot follows depends on the gates below.
     */
    public final void fire() {
    	gunSprite.unregisterEntityModifier(rotationModifier);
    	rotationModifier.reset(0.05F, gunSprite.getRotation(), -25);
    	gunSprite.registerEntityModifier(rotationModifier);
    	
    	// All three gates must pass; e.g. armed true but cocked false skips to the last branch and
    	// plays emptySound.
    	if ((armed != false) && (cocked != false) && (bonusStage == false)) {
            if (ammoLeft > 0) {
            	// Kicks buttonSprite from its rest point to buttonTargetX; unregistering first
            	// lets a quick second shot restart the kick.
            	buttonSprite.unregisterEntityModifier(throwModifier);
            	throwModifier.reset(rotationDuration, buttonX, buttonTargetX, buttonY, buttonTargetY);
            	buttonSprite.registerEntityModifier(throwModifier);
            	
                if (shotSound != null)
                	shotSound.play();
                
                // with infinite bullets the counter is simply kept high
                if (activity.infinityBullets == false) {
                	// The decrement comes after the ammoLeft > 0 check, so the count stops at 0;
                	// e.g. 1 becomes 0 and the next pull plays emptySound.
                	ammoLastShot = --ammoLeft;
                } else {
                	ammoLeft = 9999999;
                }
                
                flashSprite.unregisterEntityModifier(flashFadeModifier);
                flashFadeModifier.reset(barrelDelay, -100, -200, 1000, 1000);
                flashSprite.registerEntityModifier(flashFadeModifier);
                
                // Each shot takes one item from each pool and casts it to the sprite type that
                // pool builds.
                final MagazineSprite magazineSprite = (MagazineSprite) magazinePool.obtainPoolItem();
                
                // nextInt(31) gives 0 to 30, so the rotation falls between -105 and -75 degrees.
                final float rotation = magazineSprite.scene.activity.random.nextInt(31) + -105.0F;
                
                magazineSprite.setRotation(rotation);
                magazineSprite.unregisterEntityModifier(magazineSprite.throwModifier);
                final RecycleModifier magazineThrow = magazineSprite.throwModifier;
                
                // spread is 0 to 100, so the third reset argument runs from 480 to 580; the
                // sprite's scale field, 0.15, is passed first.
                final float spread = magazineSprite.scene.activity.random.nextInt(101);
                magazineThrow.reset(magazineSprite.scale, 415, (spread + 480), 35, -170);
                magazineSprite.registerEntityModifier(magazineSprite.throwModifier);

                final ShellSprite shellSprite = (ShellSprite) shellPool.obtainPoolItem();
                
                shellSprite.unregisterEntityModifier(shellSprite.moveModifier);
                final RecycleModifier moveModifier = shellSprite.moveModifier;
                moveModifier.reset(shellSprite.moveSpeed, 105, -120, 41, 41);
                shellSprite.registerEntityModifier(shellSprite.moveModifier);
                
                final RecoilSprite recoilSprite = (RecoilSprite) flashPool.obtainPoolItem();
                final GameScene2 scene = recoilSprite.scene;

                // nextInt(31) - 15 gives a tilt from -15 to 15 degrees.
                final float recoilRotation = ((scene.activity.random.nextInt(31) - 15));
                recoilSprite.setRotation(recoilRotation);
                // Both modifiers are unregistered before reuse, so a pair still running from an
                // earlier shot is replaced rather than doubled.
                recoilSprite.unregisterEntityModifier(recoilSprite.effect);
                recoilSprite.unregisterEntityModifier(recoilSprite.fade);
                final RecycleModifier effect = recoilSprite.effect;

                final float offsetY = scene.activity.random.nextInt(41);
                // The third argument runs from -10 to 30 and the fifth from -40 to -60.
                effect.reset(recoilSprite.scale, 10, -10 + offsetY, 30, (-40 - scene.activity.random.nextInt(21)));
                recoilSprite.registerEntityModifier(recoilSprite.effect);
                final AlphaFadeModifier fade = recoilSprite.fade;
                fade.reset(recoilSprite.scale, 0.8F, 0.0F);
                recoilSprite.registerEntityModifier(recoilSprite.fade);
                
            	if (activity.vibrationEnabled == true) {
            		vibrate(60);
            	}
            	
                return;
            } else if (emptySound != null) {
            	emptySound.play();
            	return;
            }
        } else if (emptySound != null){
        	emptySound.play();
        }
    }
}
