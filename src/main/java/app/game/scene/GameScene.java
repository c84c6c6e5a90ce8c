/*
 * Loads and frees a scene's resources: eight bitmap textures read through two stream opener types,
 * one region per texture, three EntityPool effects built from those regions, and three sounds.
 * loadTextures constructs every texture before loading any, then extracts regions and builds
 * pools. It loads the sounds in a separate try so that a texture failure does not stop them, and
 * calls the base class last. unloadResources frees the same textures and sounds and clears their
 * fields. onInit sets the camera and calls stopVibration.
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

public final class GameScene extends BaseGameScene{

    public int score;
    public long startTime,elapsedTime;
    public int phase;
    public Sound pinSound, explosionSound, handleSound;
    /**
     * These fields are null until loadTextures builds them and null again after unloadResources.
     */
    public BitmapTexture bodyTexture, ringTexture,sparkTexture,
            arrowTexture,smokeTexture,flashlightTexture,anarTexture,slideTexture;
    public TextureRegion bodyRegion,ringRegion,sparkRegion,
            arrowTextureRegion,smokeRegion,flashlightRegion,anarTextureRegion, slideTextureRegion;
    public ArmButton bounds;
    public DitheredPanel movingLayer;
    public DitheredOverlay dragLayer;
    public Sprite ringSprite,bodySprite;
    public DitheredSprite handleSprite;
    public EntityPool sparkEffect,flashEffect,ringEffect;
    public DitheredFrame panel;
    public float startX,startY,startRotation,rotation;
    public SlideSprite touchHelper;
    public int stage, hitCount;
    public ToggleVisibilitySprite smokeSprite;
    public float fadeAlpha, baseY, spanX, spanY;
    public MoveModifier dragModifier,fallModifier;
    public RotationStepModifier spinModifier;
    public AlphaModifier fadeInModifier,fadeOutModifier;
    public ColorModifier colorModifier;
    public DitheredPanel2 overlaySprite;
    public FrameSprite2 helpLayer;

    public GameScene(MainActivity act) {
        super(act);
    }

    @Override
    public final void loadTextures(){

        final MainActivity act=this.activity;

        try {
            // Each opener type is used with indices 0 to 3, alternating between the two types. An
            // IOException ends this block at once: if the third constructor throws, bodyTexture
            // and ringTexture exist but are never loaded, and every later texture, region and pool
            // stays null.
            this.bodyTexture = new BitmapTexture(act.getTextureManager(),new EffectStreamOpener(this,0));
            this.ringTexture = new BitmapTexture(act.getTextureManager(),new UiImageStreamOpener(this,0));
            this.sparkTexture = new BitmapTexture(act.getTextureManager(),new EffectStreamOpener(this,1));
            this.arrowTexture = new BitmapTexture(act.getTextureManager(),new UiImageStreamOpener(this,1));
            this.flashlightTexture = new BitmapTexture(act.getTextureManager(),new EffectStreamOpener(this,2));
            this.smokeTexture = new BitmapTexture(act.getTextureManager(),new UiImageStreamOpener(this,2));
            this.anarTexture = new BitmapTexture(act.getTextureManager(),new EffectStreamOpener(this,3));
            this.slideTexture = new BitmapTexture(act.getTextureManager(),new UiImageStreamOpener(this,3));

            this.bodyTexture.load();
            this.ringTexture.load();
            this.sparkTexture.load();
            this.arrowTexture.load();
            this.flashlightTexture.load();
            this.smokeTexture.load();
            this.anarTexture.load();
            this.slideTexture.load();

            // extractFromTexture makes a region that covers the whole texture, so each region
            // matches its image's size.
            this.bodyRegion = TextureRegionFactory.extractFromTexture(this.bodyTexture);
            this.ringRegion = TextureRegionFactory.extractFromTexture(this.ringTexture);
            this.sparkRegion = TextureRegionFactory.extractFromTexture(this.sparkTexture);
            this.arrowTextureRegion = TextureRegionFactory.extractFromTexture(this.arrowTexture);
            this.flashlightRegion = TextureRegionFactory.extractFromTexture(this.flashlightTexture);
            this.smokeRegion = TextureRegionFactory.extractFromTexture(this.smokeTexture);
            this.anarTextureRegion = TextureRegionFactory.extractFromTexture(this.anarTexture);
            this.slideTextureRegion = TextureRegionFactory.extractFromTexture(this.slideTexture);

            // Pools are built after the regions, because they read the region fields. flashEffect
            // and ringEffect share the flashlight region and differ only by the int argument.
            this.sparkEffect=new EntityPool(this,this.arrowTextureRegion,0);
            this.flashEffect=new EntityPool(this,this.flashlightRegion,2);
            this.ringEffect=new EntityPool(this,this.flashlightRegion,1);

        } catch (final IOException e) {
            Debug.e(e);
        }

        // A failed sound load leaves its field null and prints a trace, which is why the sprites
        // null-check a sound before playing it.
        try {
            // The three sounds share one try: if pin.ogg fails, handle.ogg and explosion.ogg are
            // not attempted and stay null as well.
            this.pinSound=SoundFactory.createSoundFromAsset(act.getSoundManager(), act.getApplicationContext(), "16/pin.ogg");
            this.handleSound=SoundFactory.createSoundFromAsset(act.getSoundManager(), act.getApplicationContext(), "17/handle.ogg");
            this.explosionSound=SoundFactory.createSoundFromAsset(act.getSoundManager(), act.getApplicationContext(), "17/explosion.ogg");
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // This runs whatever failed above, because both try blocks swallow their exceptions.
        super.loadTextures();

    }

    @Override
    public final void onInit(){
        // Resets the camera to the full width and height on every init.
        this.activity.camera.set(0f,0f,width,height);
        stopVibration();
    }

    @Override
    public final void unloadResources(){
        // One try covers every step. Textures left null by a failed load are skipped. If an unload
        // or release throws, the remaining fields are not cleared. super.unloadResources still
        // runs.
        try {
            if (this.bodyTexture != null) this.bodyTexture.unload();
            if (this.ringTexture != null) this.ringTexture.unload();
            if (this.sparkTexture != null) this.sparkTexture.unload();
            if (this.smokeTexture != null) this.smokeTexture.unload();
            if (this.anarTexture != null) this.anarTexture.unload();
            if (this.flashlightTexture != null) this.flashlightTexture.unload();
            if (this.arrowTexture != null) this.arrowTexture.unload();
            if (this.slideTexture != null) this.slideTexture.unload();


            this.bodyTexture=null;
            this.ringTexture=null;
            this.sparkTexture=null;
            this.smokeTexture=null;
            this.anarTexture=null;
            this.flashlightTexture=null;
            this.arrowTexture=null;
            this.slideTexture=null;

            // Regions are dropped along with their textures. The three EntityPool fields are left
            // as they are.
            this.bodyRegion=null;
            this.ringRegion=null;
            this.sparkRegion=null;
            this.smokeRegion=null;
            this.anarTextureRegion=null;
            this.flashlightRegion=null;
            this.arrowTextureRegion=null;
            this.slideTextureRegion=null;

            this.pinSound.release();
            this.pinSound=null;
            this.handleSound.release();
            this.handleSound=null;
            this.explosionSound.release();
            this.explosionSound=null;
        }catch(Exception ex){
            Debug.e(ex);
        }

        // This runs even if a step above threw, because the catch only logs.
        super.unloadResources();
    }

}
