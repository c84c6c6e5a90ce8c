/*
 * Runs a shooting scene whose touch state is kept in shared fields. loadTextures builds ten
 * textures from two opener types over indices 0 to 4, plus their regions, three effect pools and
 * four sounds, before calling the base loader; unloadResources frees the same set. onTrigger tilts
 * the barrel and, depending on fireMode, ammo and the loaded and triggerHeld flags, either plays
 * the empty click or sets shooting; it never calls fire. fire plays one shot: movement of the
 * trigger and slide body, the shot sound, the ammo count, a background move and one item from each
 * pool. onInit returns the barrel, camera and vibration to rest.
 */
package app.game.scene;

import app.pistol.scene.AlphaFadeModifier;
import app.pistol.scene.RecycleModifier;
import app.util.GameUtils;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class ShootScene extends BaseGameScene {
   /**
    * Rounds remaining; fire lowers it by one per shot unless the activity's infinityBullets is
    * set, and onTrigger lets modes 1 and 2 start shooting only while it is above 0.
    */
   public int ammo;
   /**
    * Copy of ammo taken after each counted shot; fire leaves it unchanged while infinityBullets is
    * on.
    */
   public int ammoLeft;
   public int shotCount;
   /**
    * Duration shared by the trigger and slide-body movements in fire.
    */
   public float animDuration;
   public long lastTapTime;
   /**
    * Read by onTrigger: 0 only clicks, 1 and 2 start shooting when there is ammo, and any other
    * value just tilts the barrel.
    */
   public int fireMode;
   public boolean scopeVisible;
   public boolean loaded;
   /**
    * Set true by onTrigger when a shot is allowed and false by onInit; fire does not touch it.
    */
   public boolean shooting;
   public boolean reloading;
   public long lastShotTime;
   public float homeX;
   public float pullX;
   public float pullY;
   /**
    * Passed to vibratePattern when mode 1 starts shooting with vibration enabled.
    */
   public long[] vibrationPattern;
   public float slideOffset;
   public BitmapTexture texBodyIdle;
   public BitmapTexture texHandIdle;
   public BitmapTexture texHandLit;
   public BitmapTexture texBodyLit;
   public BitmapTexture texMagIdle;
   public BitmapTexture texMagLit;
   public BitmapTexture texTriggerIdle;
   public BitmapTexture texTriggerLit;
   public BitmapTexture texBarrelIdle;
   public BitmapTexture texBarrelLit;
   public TextureRegion regionBodyIdle;
   public TextureRegion regionHandIdle;
   public TextureRegion regionHandLit;
   public TextureRegion regionBodyLit;
   public TextureRegion regionMagIdle;
   public TextureRegion regionMagLit;
   public TextureRegion regionTriggerIdle;
   public TextureRegion regionTriggerLit;
   public TextureRegion regionBarrelIdle;
   public TextureRegion regionBarrelLit;
   public DitherBackSprite slideBody;
   public DitherOverlaySprite trigger;
   public ScaledSprite handle;
   public StepMoveModifier handReturn;
   public StepMoveModifier handKick;
   public EffectPool smokePool;
   public EffectPool flashPool;
   public EffectPool ejectPool;
   public StepMoveModifier magKick;
   public StepMoveModifier magReturn;
   public StartButtonSprite frame;
   public StepMoveModifier bodyReturn;
   public StepMoveModifier bodyFade;
   public StepMoveModifier bodyKick;
   public StepMoveModifier slideKick;
   public PressHoldSprite barrel;
   public RestartButtonSprite emptyIndicator;
   public RecycleModifier backdropMove;
   public StepMoveModifier triggerReturn;
   public StepMoveModifier triggerKick;
   public WideSprite hammer;
   public StepMoveModifier barrelReturn;
   public StepMoveModifier barrelKick;
   public RotationModifier barrelRotation;
   public VisibilityToggleSprite visibilityToggle;
   public HudSprite scope;
   public TileToggleSprite tileToggle;
   public float kickStartX;
   public float kickEndX;
   public float kickStartY;
   public float kickEndY;
   public float returnStartX;
   public float returnEndX;
   public float returnStartY;
   public float returnEndY;
   public float slideFromAngle;
   public float slideToAngle;
   public float slideStartTime;
   public float slideEndTime;
   public float slideStartX;
   public float fadeStartA;
   public float fadeEndA;
   public float fadeStartB;
   public float fadeEndB;
   public float recoilDistance;
   public float recoilSpeed, recoilTimer, reloadTimer, pullAngle;
   /**
    * Must be true, together with loaded, for onTrigger to do anything beyond the empty click.
    */
   public boolean triggerHeld;
   public boolean handleHeld;
   public boolean sliderHeld;
   public TouchIgnoringSprite slider;
   public Sound emptySound;
   public Sound shotSound;
   public Sound zatvorSound;
   public Sound magazineSound;
   public Sprite background;
   public ResetButtonSprite cylinder;

   public ShootScene(MainActivity activity) {
      super(activity);
   }

   @Override
   public final void loadTextures() {
      MainActivity activity = super.activity;

      // Each index from 0 to 4 goes to both opener types, giving ten textures. An IOException
      // stops the block at that point, so later textures, all regions and all three pools stay
      // null.
      try {
         this.texBodyIdle = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 0));
         this.texBodyLit = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 0));
         this.texHandIdle = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 1));
         this.texHandLit = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 1));
         this.texMagIdle = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 2));
         this.texMagLit = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 2));
         this.texTriggerIdle = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 3));
         this.texTriggerLit = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 3));
         this.texBarrelIdle = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener(this, 4));
         this.texBarrelLit = new BitmapTexture(activity.getTextureManager(), new ImageStreamOpener(this, 4));
         // Loading starts only after all ten textures are constructed, and each region covers its
         // whole texture.
         this.texBodyIdle.load();
         this.texHandIdle.load();
         this.texHandLit.load();
         this.texBodyLit.load();
         this.texMagIdle.load();
         this.texMagLit.load();
         this.texTriggerIdle.load();
         this.texTriggerLit.load();
         this.texBarrelIdle.load();
         this.texBarrelLit.load();
         this.regionBodyIdle = TextureRegionFactory.extractFromTexture(this.texBodyIdle);
         this.regionHandIdle = TextureRegionFactory.extractFromTexture(this.texHandIdle);
         this.regionHandLit = TextureRegionFactory.extractFromTexture(this.texHandLit);
         this.regionBodyLit = TextureRegionFactory.extractFromTexture(this.texBodyLit);
         this.regionMagIdle = TextureRegionFactory.extractFromTexture(this.texMagIdle);
         this.regionMagLit = TextureRegionFactory.extractFromTexture(this.texMagLit);
         this.regionTriggerIdle = TextureRegionFactory.extractFromTexture(this.texTriggerIdle);
         this.regionTriggerLit = TextureRegionFactory.extractFromTexture(this.texTriggerLit);
         this.regionBarrelIdle = TextureRegionFactory.extractFromTexture(this.texBarrelIdle);
         this.regionBarrelLit = TextureRegionFactory.extractFromTexture(this.texBarrelLit);
         // The pools reuse regions built above, except ejectPool, which draws on the activity's
         // effectRegion.
         this.smokePool = new EffectPool(this, this.regionTriggerLit, 2);
         this.flashPool = new EffectPool(this, this.regionBarrelIdle, 0);
         this.ejectPool = new EffectPool(this, activity.effectRegion, 1);
      } catch (IOException e) {
         Debug.e(e);
      }

      // A failed sound leaves its field null, which is why every play site checks for null.
      try {
         // The sounds load in order, and a failure stops the rest, so every sound after it stays
         // null as well.
         this.emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "19/emptyshot.ogg");
         this.shotSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "19/shot.ogg");
         this.zatvorSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "19/zatvor.ogg");
         this.magazineSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "19/magazine.ogg");
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The base loader runs even when either try block above failed.
      super.loadTextures();
   }

   @Override
   public final void onInit() {
      // Shooting is cleared, and the barrel turns from its current angle back to 0 over 0.05,
      // undoing the -14 tilt that onTrigger gives it.
      this.scopeVisible = true;
      this.shooting = false;
      RotationModifier rot = this.barrelRotation;
      this.barrel.unregisterEntityModifier(rot);
      rot.reset(0.05F, this.barrel.getRotation(), 0.0F);
      this.barrel.registerEntityModifier(rot);
      // The camera is reset to the scene's full width and height.
      this.activity.camera.set(0.0F, 0.0F, super.width, super.height);
      // Stops any vibration that onTrigger may have started.
      this.stopVibration();
   }

   /**
    * Everything is inside one try block, so the first failure skips the remaining unloads and null
    * assignments, but the base class still unloads. A texture or sound that never loaded is
    * skipped.
    */
   @Override
   public final void unloadResources() {
      try {
         if (this.texBodyIdle != null) this.texBodyIdle.unload();
         if (this.texHandIdle != null) this.texHandIdle.unload();
         if (this.texHandLit != null) this.texHandLit.unload();
         if (this.texBodyLit != null) this.texBodyLit.unload();
         if (this.texMagIdle != null) this.texMagIdle.unload();
         if (this.texMagLit != null) this.texMagLit.unload();
         if (this.texTriggerIdle != null) this.texTriggerIdle.unload();
         if (this.texTriggerLit != null) this.texTriggerLit.unload();
         if (this.texBarrelIdle != null) this.texBarrelIdle.unload();
         if (this.texBarrelLit != null) this.texBarrelLit.unload();
         this.texBodyIdle = null;
         this.texHandIdle = null;
         this.texHandLit = null;
         this.texBodyLit = null;
         this.texMagIdle = null;
         this.texMagLit = null;
         this.texTriggerIdle = null;
         this.texTriggerLit = null;
         this.texBarrelIdle = null;
         this.texBarrelLit = null;
         this.regionBodyIdle = null;
         this.regionBodyLit = null;
         this.regionHandIdle = null;
         this.regionHandLit = null;
         this.regionMagIdle = null;
         this.regionMagLit = null;
         this.regionTriggerIdle = null;
         this.regionTriggerLit = null;
         this.regionBarrelIdle = null;
         this.regionBarrelLit = null;
         if (this.emptySound != null) this.emptySound.release();
         this.emptySound = null;
         if (this.shotSound != null) this.shotSound.release();
         this.shotSound = null;
         if (this.zatvorSound != null) this.zatvorSound.release();
         this.zatvorSound = null;
         if (this.magazineSound != null) this.magazineSound.release();
         this.magazineSound = null;
      } catch (Exception e) {
         Debug.e(e);
      }

      super.unloadResources();
   }

   /**
    * Plays one shot without checking ammo, so at 0 rounds with infinityBullets off it leaves ammo
    * at -1; callers decide when it may run.
    */
   public final void fire() {
      Sprite background = this.background;
      RecycleModifier mod = this.backdropMove;
      StepMoveModifier moveModifier = this.slideKick;
      // Each modifier is unregistered, reset and registered again, so a new shot restarts it from
      // its start values instead of stacking a second copy.
      this.trigger.unregisterEntityModifier(moveModifier);
      moveModifier.reset(this.animDuration, this.slideFromAngle, this.slideStartTime, this.slideToAngle, this.slideEndTime);
      this.trigger.registerEntityModifier(moveModifier);
      // slideKick on the trigger and bodyFade on the slide body both run for animDuration, so the
      // two parts move together.
      moveModifier = this.bodyFade;
      this.slideBody.unregisterEntityModifier(moveModifier);
      moveModifier.reset(this.animDuration, this.returnStartX, this.returnStartY, this.returnEndX, this.returnEndY);
      this.slideBody.registerEntityModifier(moveModifier);
      if (this.shotSound != null) {
         // slight random pitch variation per shot
         this.shotSound.setRate(GameUtils.randomFloat(0.05F) + 1.0F);
         this.shotSound.play();
      }

      if (!this.activity.infinityBullets) {
         // For example, 7 rounds become 6, and ammoLeft becomes 6.
         this.ammo--;
         this.ammoLeft = this.ammo;
      } else {
         // unlimited ammo keeps the counter topped up
         this.ammo = 9999999;
      }

      // Every shot clears reloading.
      this.reloading = false;
      // The background's move starts again from slideStartX on each shot.
      background.unregisterEntityModifier(mod);
      mod.reset(this.slideStartX, -100.0F, -200.0F, 1000.0F, 1000.0F);
      background.registerEntityModifier(mod);
      // Each shot takes one item from every pool; the casts expect smokePool to hold
      // MagazineSprite, flashPool ShellSprite and ejectPool ExplosionSprite items.
      MagazineSprite mag = (MagazineSprite)this.smokePool.obtainPoolItem();
      // The angle and one start value below each add a GameUtils.randomInt result, so successive
      // items vary in angle and path.
      mag.setRotation(GameUtils.randomInt(31) + -105.0F);
      RecycleModifier runner = mag.effect;
      mag.unregisterEntityModifier(runner);
      runner.reset(mag.speed, 405.0F, GameUtils.randomInt(101) + 480.0F, 45.0F, -170.0F);
      mag.registerEntityModifier(runner);
      ShellSprite flash = (ShellSprite)this.flashPool.obtainPoolItem();
      mod = flash.effect;
      flash.unregisterEntityModifier(mod);
      // The flash's fixed coordinate follows its owner's hammer. With a hammer y of 300 and a
      // slideOffset of 0.5, fx is 300 + 61 = 361, which is passed as both the fourth and the fifth
      // reset value.
      float fx = flash.owner.hammer.getY() + flash.owner.slideOffset * 122.0F;
      mod.reset(flash.speed, 240.0F, -200.0F, fx, fx);
      flash.registerEntityModifier(mod);
      ExplosionSprite shell = (ExplosionSprite)this.ejectPool.obtainPoolItem();
      shell.setRotation(GameUtils.randomInt(31) - 15);
      runner = shell.effect;
      shell.unregisterEntityModifier(runner);
      // Both of the shell's modifiers are removed before either is reset, so neither one from an
      // earlier use keeps running.
      AlphaFadeModifier runner2 = shell.trail;
      shell.unregisterEntityModifier(runner2);
      runner.reset(shell.speed, 30.0F, 10.0F + GameUtils.randomInt(41), 50.0F, -30 - GameUtils.randomInt(21));
      shell.registerEntityModifier(runner);
      // The trail runs over the same shell.speed duration as the movement, going from 0.5 to 0.
      runner2.reset(shell.speed, 0.5F, 0.0F);
      shell.registerEntityModifier(runner2);
   }

   /**
    * Handles a trigger press. The barrel always tilts to -14 over 0.05; then the flags and
    * fireMode decide between the empty click, starting shooting, or nothing.
    */
   public final void onTrigger() {
      int mode = this.fireMode;
      RotationModifier rotation = this.barrelRotation;
      this.barrel.unregisterEntityModifier(rotation);
      rotation.reset(0.05F, this.barrel.getRotation(), -14.0F);
      this.barrel.registerEntityModifier(rotation);
      // If the gun is not loaded or the trigger is not held, control goes to the else branch,
      // which only plays the empty click.
      if (this.loaded && this.triggerHeld) {
         // Mode 0 plays the click and then exits, since neither later branch matches 0.
         if (mode == 0) {
            if (this.emptySound != null) {
               this.emptySound.play();
            }
         }

         MainActivity activity = this.activity;
         // Modes 1 and 2 differ only in vibration: mode 1 plays vibrationPattern and mode 2 calls
         // vibrate(50L). With no ammo, both play the click instead.
         if (mode == 1) {
            if (this.ammo > 0) {
               this.shooting = true;
               if (activity.vibrationEnabled) {
                  this.vibratePattern(this.vibrationPattern);
               }

               return;
            }

            if (this.emptySound != null) {
               this.emptySound.play();
            }
         } else if (mode == 2) {
            if (this.ammo > 0) {
               this.shooting = true;
               if (activity.vibrationEnabled) {
                  this.vibrate(50L);
               }

               return;
            }

            if (this.emptySound != null) {
               this.emptySound.play();
            }

            return;
         }
      } else {
         if (this.emptySound != null) {
            this.emptySound.play();
         }

      }
   }
}
