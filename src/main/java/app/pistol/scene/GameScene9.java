/*
 * Builds and runs a pistol shooting scene. It loads textures, regions, sprite pools and sounds,
 * places the weapon parts relative to a body sprite, and drives shots through reused modifiers and
 * pooled effect sprites. The constructor's sprites depend on the regions that loadTextures fills
 * during base construction. pullTrigger checks magazineLoaded, chambered, fireMode and ammoCount
 * and may set firing. fire spends a round, moves the flash, restarts a short timer and launches a
 * bullet, a casing and a smoke sprite. onInit and stopFiring clear firing and stop vibration, and
 * unloadResources frees what was loaded.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import app.game.scene.BaseGameScene;
import app.util.GameUtils;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class GameScene9 extends BaseGameScene {

   public BitmapTexture tableTexture;
   public BitmapTexture wallTexture;
   public BitmapTexture slideTexture;
   public BitmapTexture magazineTexture;
   public BitmapTexture handTexture;
   public BitmapTexture targetTexture;
   public BitmapTexture shotTexture;
   public BitmapTexture ammoTexture;
   public BitmapTexture ammoGlowTexture;
   public BitmapTexture flashTexture;
   public TextureRegion tableRegion;
   public TextureRegion wallRegion;
   public TextureRegion slideRegion;
   public TextureRegion magazineRegion;
   public TextureRegion handRegion;
   public TextureRegion targetRegion;
   public TextureRegion shotRegion;
   public TextureRegion ammoRegion;
   public TextureRegion ammoGlowRegion;
   public TextureRegion flashRegion;
   public Sound emptySound;
   public Sound shotSound;
   public Sound boltSound;
   public Sound magazineSound;
   public ShellPool bulletPool;
   public ShellPool casingPool;
   public ShellPool smokePool;
   public final MainActivity activity;
   public final float outDuration;
   public final float backDuration;
   public final float shortDuration;
   public final float shortestDuration;
   /**
    * Set by pullTrigger in modes 1 and 2 when rounds remain; cleared by onInit and stopFiring.
    */
   public boolean firing;
   public final long shotIntervalMs;
   public long lastShotTime;
   public final int magazineCapacity;
   /**
    * Starts at the 32-round capacity and drops by one per fire unless infinityBullets is on;
    * shownAmmo copies it after each drop.
    */
   public int ammoCount;
   public int shownAmmo;
   /**
    * Chooses pullTrigger's branch. 0 only plays the empty sound. 1 and 2 set firing when ammo
    * remains, vibrating with the burst pattern or once for 50 ms. Any other value gets only the
    * trigger animation.
    */
   public int fireMode;
   public boolean slideMoving;
   public boolean magazineMoving;
   /**
    * Both this and chambered start false and must both be true before pullTrigger does anything
    * beyond the empty sound.
    */
   public boolean magazineLoaded;
   public boolean chambered;
   public final float flashMoveDuration;
   /**
    * Cleared by every call to fire.
    */
   public boolean shotQueued;
   /**
    * Handed to vibratePattern when a mode-1 pull starts firing with vibration on.
    */
   public final long[] burstVibrationPattern;
   public boolean resetPending;
   public final float timerDuration;
   public final Sprite timerSprite;
   public final BackdropSprite2 bodySprite;
   public final DitherSprite3 wallSprite;
   public final DitheredSprite4 handSprite;
   public final TriggerSprite2 handTouchArea;
   public final float handStartX;
   public final float handStartY;
   public final float handEndX;
   public final float handEndY;
   public final DitheredSprite5 flashSprite;
   public final float flashStartX;
   public final float flashStartY;
   public final float flashEndX;
   public final float flashEndY;
   public final CycleSprite slideSprite;
   public final float slideX;
   public final float slideY;
   public final CycleButtonSprite slideTouchArea;
   public final PressButton triggerSprite;
   public final ResetButton2 clipSprite;
   public final float clipStartX;
   public final float clipStartY;
   public final float clipEndX;
   public final float clipEndY;
   public final ResetButton clipTouchArea;
   public final VisibilityToggleSprite3 reloadToggle;
   public final BackgroundSprite3 shotOverlay;
   public final MoveModifier moveModifier;
   public final RotationModifier triggerRotation;
   public final PositionModifier timerModifier;
   public final PositionModifier handOutModifier;
   public final PositionModifier handBackModifier;
   public final PositionModifier clipOutModifier;
   public final PositionModifier clipBackModifier;
   public final PositionModifier flashModifier;
   public final PositionModifier slideModifier;

   public GameScene9(MainActivity activity) {
      // Set before the base constructor, which loads the resources that read it.
      this.activity = activity;
      super(activity.mainActivity);

      this.outDuration = 0.25f;
      this.backDuration = 0.25f;
      this.shortDuration = 0.1f;
      this.shortestDuration = 0.05f;
      this.firing = false;
      // The cast turns 50.0f into a 50 ms interval.
      this.shotIntervalMs = (long) 50.0f;
      this.lastShotTime = 0L;
      this.magazineCapacity = 32;
      this.ammoCount = 32;
      this.shownAmmo = 32;
      this.fireMode = 0;
      this.slideMoving = false;
      this.magazineMoving = false;
      this.magazineLoaded = false;
      this.chambered = false;
      // 50 × 0.001 / 2 gives 0.025 s, half the shot interval in seconds; fire moves the flash out
      // over this time.
      this.flashMoveDuration = (this.shotIntervalMs * 0.001f) / 2.0f;
      this.shotQueued = false;
      this.burstVibrationPattern = new long[]{40L, 20L, 40L, 20L};
      this.resetPending = true;
      this.timerDuration = 0.05f;
      this.setBackground(new Background(1.0f, 1.0f, 1.0f));
      // Invisible sprite whose modifier is used as a shot timer.
      this.timerSprite = new Sprite(0.0f, 0.0f, 10.0f, 10.0f, activity.blankRegion, this.vertexBufferManager);
      this.timerSprite.setVisible(false);
      this.attachChild(this.timerSprite);
      // The x places the body 200 units left of screen centre (−300 + 100). The y offset 198.47328
      // is exactly half of the 396.94656 size argument. Every later part is placed from this
      // sprite's position, read once here.
      this.bodySprite = new BackdropSprite2(this, this.screenWidth / 2.0f - 300.0f + 100.0f, this.screenHeight / 2.0f - 198.47328f, 396.94656f, this.tableRegion, this.vertexBufferManager);
      this.bodySprite.setZIndex(10);
      this.attachChild(this.bodySprite);
      // Shares the body's bounds; z 7 puts it below the body at z 10 once sortChildren runs.
      this.wallSprite = new DitherSprite3(this, this.bodySprite.getX(), this.bodySprite.getY(), this.bodySprite.getWidth(), this.bodySprite.getHeight(), this.wallRegion, this.vertexBufferManager);
      this.wallSprite.setZIndex(7);
      this.attachChild(this.wallSprite);
      this.handSprite = new DitheredSprite4(this, this.bodySprite.getX() + 192.36641f, this.bodySprite.getY() + 0.0f, 35.87786f, 40.458015f, this.handRegion, this.vertexBufferManager);
      this.attachChild(this.handSprite);
      this.handSprite.setZIndex(9);
      // Starts 30 units left of and 20 above the hand. It is hidden and zero-alpha but still
      // registered as a touch area.
      this.handTouchArea = new TriggerSprite2(this, this.handSprite.getX() - 30.0f, this.handSprite.getY() - 20.0f, this.handSprite.getHeight() + 20.0f, activity.blankRegion, this.vertexBufferManager);
      this.attachChild(this.handTouchArea);
      this.handTouchArea.setZIndex(11);
      this.handTouchArea.setAlpha(0.0F);
      this.handTouchArea.setVisible(false);
      this.registerTouchArea(this.handTouchArea);
      this.handStartX = this.handSprite.getX();
      this.handStartY = this.handSprite.getY();
      // The hand's end point is 180 units to the right at the same height.
      this.handEndX = this.handStartX + 180.0F;
      this.handEndY = this.handStartY;
      this.flashSprite = new DitheredSprite5(this, this.bodySprite.getX() + 251.9084f, this.bodySprite.getY() + 51.14504f, 117.55725f, 52.671753f, this.flashRegion, this.vertexBufferManager);
      this.attachChild(this.flashSprite);
      this.flashSprite.setZIndex(9);
      this.flashStartX = this.flashSprite.getX();
      this.flashStartY = this.flashSprite.getY();
      // The flash's end point is 180 units to the right at the same height; fire moves it from
      // start to end each shot.
      this.flashEndX = this.flashStartX + 180.0F;
      this.flashEndY = this.flashStartY;
      this.slideSprite = new CycleSprite(this, this.bodySprite.getX() + 296.1832f + 30.0f, this.bodySprite.getY() + 172.51909f, 41.221375f, 37.40458f, this.slideRegion, this.vertexBufferManager);
      this.attachChild(this.slideSprite);
      this.slideSprite.setZIndex(11);
      // The pivot sits at about 75.7% of the width and 63% of the height, not at the centre.
      this.slideSprite.setRotationCenter(this.slideSprite.getWidth() * 0.75739646f, this.slideSprite.getHeight() * 0.6296296f);
      this.slideX = this.slideSprite.getX();
      this.slideY = this.slideSprite.getY();
      // The touch area spans from 30 left of the slide to 10 past its right edge (−30 + w + 40),
      // and from 10 above to 10 below it (−10 + h + 20).
      this.slideTouchArea = new CycleButtonSprite(this, this.slideSprite.getX() - 30.0f, this.slideSprite.getY() - 10.0f, this.slideSprite.getWidth() + 40.0f, this.slideSprite.getHeight() + 20.0f, activity.blankRegion, this.vertexBufferManager);
      this.attachChild(this.slideTouchArea);
      this.slideTouchArea.setZIndex(12);
      this.slideTouchArea.setVisible(false);
      this.registerTouchArea(this.slideTouchArea);
      this.triggerSprite = new PressButton(this, this.bodySprite.getX() + 231.29771f, this.bodySprite.getY() + 179.38931f, 33.587788f, 51.908398f, this.magazineRegion, this.vertexBufferManager);
      this.attachChild(this.triggerSprite);
      this.triggerSprite.setZIndex(9);
      // The pivot is at the horizontal middle, one full height above the top edge (negative y), so
      // rotating swings the sprite around a point above it. pullTrigger turns it to −14 and onInit
      // back to 0.
      this.triggerSprite.setRotationCenter(this.triggerSprite.getWidth() / 2.0F, -this.triggerSprite.getHeight() / 1.0F);
      this.registerTouchArea(this.triggerSprite);
      // z 1 draws it below the other parts placed here.
      this.clipSprite = new ResetButton2(this, this.bodySprite.getX() + 293.89313f, this.bodySprite.getY() + 90.83969f, 84.73283f, 487.78625f, this.targetRegion, this.vertexBufferManager);
      this.attachChild(this.clipSprite);
      this.clipSprite.setZIndex(1);
      this.clipStartX = this.clipSprite.getX();
      this.clipStartY = this.clipSprite.getY();
      this.clipEndX = this.clipStartX;
      // The clip's end point is 250 units straight down.
      this.clipEndY = this.clipStartY + 250.0f;
      // This area starts 125 units below the clip's top and is 60 units wider than the clip.
      this.clipTouchArea = new ResetButton(this, this.clipSprite.getX() - 0.0f, this.clipSprite.getY() + 125.0f, this.clipSprite.getWidth() + 60.0f, activity.blankRegion, this.vertexBufferManager);
      this.attachChild(this.clipTouchArea);
      this.clipTouchArea.setZIndex(11);
      this.clipTouchArea.setAlpha(0.0F);
      this.clipTouchArea.setVisible(false);
      this.registerTouchArea(this.clipTouchArea);
      // Full white marks vibration as on and half grey marks it as off, matching the activity
      // setting when the scene is built.
      this.vibrationToggle = new SoundToggleSprite3(this, this.screenHeight - 60.0F, this.frontRegionAlt, this.vertexBufferManager);
      this.attachChild(this.vibrationToggle);
      this.registerTouchArea(this.vibrationToggle);
      if (activity.vibrationEnabled) {
         this.vibrationToggle.setColor(1.0F, 1.0F, 1.0F);
      } else {
         this.vibrationToggle.setColor(0.5F, 0.5F, 0.5F);
      }
      this.infinityToggle = new TiledToggleSprite(this, this.screenHeight - 60.0F, this.magazineTiles, this.vertexBufferManager);
      this.attachChild(this.infinityToggle);
      this.registerTouchArea(this.infinityToggle);
      if (activity.infinityBullets) {
         // Tile 1 shows infinite bullets as on and tile 0 as off.
         this.infinityToggle.setCurrentTileIndex(1);
      } else {
         this.infinityToggle.setCurrentTileIndex(0);
      }
      this.reloadToggle = new VisibilityToggleSprite3(this, this.screenHeight - 60.0F, this.backRegionAlt, this.vertexBufferManager);
      this.attachChild(this.reloadToggle);
      this.registerTouchArea(this.reloadToggle);
      this.setOnSceneTouchListener(new TouchActionListener(this, 1));
      this.shotOverlay = new BackgroundSprite3(this, this.screenWidth, this.screenHeight, this.shotRegion, this.vertexBufferManager);
      this.attachChild(this.shotOverlay);
      // It starts hidden and uses the highest z index set here, 20.
      this.shotOverlay.setVisible(false);
      this.shotOverlay.setZIndex(20);
      // Built with zero durations and never recreated. Each use unregisters the modifier, resets
      // it and registers it again, as onInit and pullTrigger do with triggerRotation.
      this.moveModifier = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
      this.triggerRotation = new RotationModifier(0.0f, 0.0f, 0.0f);
      // The seven PositionModifier instances are also kept for reuse through reset, as fire does
      // with timerModifier and flashModifier.
      this.timerModifier = new PositionModifier(this, 0);
      this.handOutModifier = new PositionModifier(this, 1);
      this.handBackModifier = new PositionModifier(this, 2);
      this.clipOutModifier = new PositionModifier(this, 3);
      this.clipBackModifier = new PositionModifier(this, 4);
      this.flashModifier = new PositionModifier(this, 5);
      this.slideModifier = new PositionModifier(this, 6);
      this.registerUpdateHandler(new SceneUpdateHandler(this, 0));
      // z indices set above take effect only when the children are sorted; without this call the
      // draw order follows attach order.
      this.sortChildren();

   }

   @Override public final void loadTextures() {
      MainActivity gameActivity = this.gameActivity;
      try
      {
         // Ten textures come from two opener classes, each used with the indices 0 to 4.
         this.tableTexture = new BitmapTexture(gameActivity.getTextureManager(), new WeaponStreamOpener(this, 0));
         this.wallTexture = new BitmapTexture(gameActivity.getTextureManager(), new PistolAssetStream(this, 0));
         this.slideTexture = new BitmapTexture(gameActivity.getTextureManager(), new WeaponStreamOpener(this, 1));
         this.magazineTexture = new BitmapTexture(gameActivity.getTextureManager(), new PistolAssetStream(this, 1));
         this.handTexture = new BitmapTexture(gameActivity.getTextureManager(), new WeaponStreamOpener(this, 2));
         this.targetTexture = new BitmapTexture(gameActivity.getTextureManager(), new PistolAssetStream(this, 2));
         this.shotTexture = new BitmapTexture(gameActivity.getTextureManager(), new WeaponStreamOpener(this, 3));
         this.ammoTexture = new BitmapTexture(gameActivity.getTextureManager(), new PistolAssetStream(this, 3));
         this.ammoGlowTexture = new BitmapTexture(gameActivity.getTextureManager(), new WeaponStreamOpener(this, 4));
         this.flashTexture = new BitmapTexture(gameActivity.getTextureManager(), new PistolAssetStream(this, 4));
         this.tableTexture.load();
         this.slideTexture.load();
         this.magazineTexture.load();
         this.wallTexture.load();
         this.handTexture.load();
         this.targetTexture.load();
         this.shotTexture.load();
         this.ammoTexture.load();
         this.ammoGlowTexture.load();
         this.flashTexture.load();
         // Each region covers its whole texture.
         this.tableRegion = TextureRegionFactory.extractFromTexture(this.tableTexture);
         this.slideRegion = TextureRegionFactory.extractFromTexture(this.slideTexture);
         this.magazineRegion = TextureRegionFactory.extractFromTexture(this.magazineTexture);
         this.wallRegion = TextureRegionFactory.extractFromTexture(this.wallTexture);
         this.handRegion = TextureRegionFactory.extractFromTexture(this.handTexture);
         this.targetRegion = TextureRegionFactory.extractFromTexture(this.targetTexture);
         this.shotRegion = TextureRegionFactory.extractFromTexture(this.shotTexture);
         this.ammoRegion = TextureRegionFactory.extractFromTexture(this.ammoTexture);
         this.ammoGlowRegion = TextureRegionFactory.extractFromTexture(this.ammoGlowTexture);
         this.flashRegion = TextureRegionFactory.extractFromTexture(this.flashTexture);
         // The pools are built here because they need the regions just extracted. smokePool reads
         // this.activity, which is why that field must be set before the base constructor runs.
         this.bulletPool = new ShellPool(this, this.ammoRegion, 2);
         this.casingPool = new ShellPool(this, this.ammoGlowRegion, 0);
         this.smokePool = new ShellPool(this, this.activity.smokeRegion, 1);
      } catch (IOException ione) {
         // An IOException anywhere above leaves the later textures, regions and pools null, but
         // sound loading below is still attempted.
         Debug.e(ione);
      }
      try
      {
         // A failure on one sound skips the ones after it and leaves them null. fire and
         // pullTrigger check for null before playing.
         this.emptySound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "mfx/empty.ogg");
         this.shotSound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "11/endshooting3.ogg");
         this.boltSound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "11/zatvor.ogg");
         this.magazineSound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "11/magazine.ogg");
      } catch(IOException localIOException4) {
         localIOException4.printStackTrace();
      }catch (Exception localException) {
         localException.printStackTrace();
      }
      // The base class loads its own resources after this scene's.
      super.loadTextures();
   }

   @Override
   public final void onInit()
   {
      // Runs each time the scene starts: firing stops, the trigger turns back to 0 from wherever
      // it is over 0.05 s, the camera resets to the full screen and vibration stops.
      this.resetPending = true;
      this.firing = false;
      Entity trigger = this.triggerSprite;
      RotationModifier rotMod = this.triggerRotation;
      // Unregistering first keeps the shared modifier from being attached twice if it is still
      // running.
      trigger.unregisterEntityModifier(rotMod);
      rotMod.reset(0.05F, trigger.getRotation(), 0.0F);
      trigger.registerEntityModifier(rotMod);
      MainActivity localMainActivity = this.activity;
      localMainActivity.camera.set(0.0F, 0.0F, this.screenWidth, this.screenHeight);
      this.stopVibration();
   }

   /**
    * Fires one shot: moves the flash, plays the shot sound, spends a round and launches pooled sprites.
    */
   public final void fire() {
      Entity flash = this.flashSprite;
      PositionModifier flashMove = this.flashModifier;
      flash.unregisterEntityModifier(flashMove);
      // Moves the flash 180 units right over 0.025 s, starting again from the start point on every
      // shot.
      flashMove.reset(this.flashMoveDuration, this.flashStartX, this.flashEndX, this.flashStartY, this.flashEndY);
      flash.registerEntityModifier(flashMove);

      Sound shotSnd = this.shotSound;
      if (shotSnd != null) {
         shotSnd.setRate(GameUtils.randomSpread(0.05f) + 1.0f);
         this.shotSound.play();
      }

      // With infinityBullets off, ammoCount 32 becomes 31 and shownAmmo shows 31. With it on,
      // ammoCount is refilled to 9999999 and shownAmmo keeps its last value. fire does not check
      // ammoCount itself; pullTrigger sets firing only when it is above zero.
      if (!this.activity.infinityBullets) {
         this.shownAmmo = --this.ammoCount;
      } else {
         this.ammoCount = 9999999;
      }

      this.shotQueued = false;

      Entity timer = this.timerSprite;
      PositionModifier timerMove = this.timerModifier;
      timer.unregisterEntityModifier(timerMove);
      // The coordinates are fixed and off-screen; the timer's length comes from timerDuration,
      // 0.05 s.
      timerMove.reset(this.timerDuration, -100.0f, -200.0f, 1000.0f, 1000.0f);
      timer.registerEntityModifier(timerMove);

      // The cast relies on bulletPool, created with 2, handing out ShellSprite4; the casing and
      // smoke pools are cast the same way below.
      ShellSprite4 bullet = (ShellSprite4) this.bulletPool.obtainPoolItem();
      MainActivity bulletActivity = bullet.scene.activity;
      // nextInt(31) gives 0 to 30, so the bullet's rotation falls between −105 and −75 degrees.
      bullet.setRotation(bulletActivity.random.nextInt(31) + -105.0f);

      PooledMoveModifier bullMod = bullet.modifierHolder;
      bullet.unregisterEntityModifier(bullMod);
      // The duration argument is bullet.scale. nextInt(101) adds 0 to 100, so the third coordinate
      // ranges from 550 to 650.
      bullMod.reset(bullet.scale, 475.0f, bulletActivity.random.nextInt(101) + 550.0f, 75.0f, -170.0f);
      bullet.registerEntityModifier(bullMod);

      ShellSprite3 casing = (ShellSprite3) this.casingPool.obtainPoolItem();
      PooledMoveModifier casingMod = casing.tweener;
      casing.unregisterEntityModifier(casingMod);
      // Unlike the bullet and smoke, the casing always takes the same path.
      casingMod.reset(casing.speed, 240.0f, -200.0f, 133.0f, 133.0f);
      casing.registerEntityModifier(casingMod);

      SlideSprite smoke = (SlideSprite) this.smokePool.obtainPoolItem();
      MainActivity smokeActivity = smoke.owner.activity;
      // The smoke's rotation falls between −15 and 15 degrees.
      smoke.setRotation(smokeActivity.random.nextInt(31) - 15);

      PooledMoveModifier smokeMove = smoke.tweener;
      // Both the move and the fade are detached before either is reset, so neither carries over
      // from the sprite's last use.
      smoke.unregisterEntityModifier(smokeMove);

      AlphaFadeModifier smokeFade = smoke.pulser;
      smoke.unregisterEntityModifier(smokeFade);

      // The third argument ranges from 90 to 130 and the fifth from −30 to −50.
      smokeMove.reset(smoke.speed, 110.0f, 90.0f + smokeActivity.random.nextInt(41), 120.0f, -30 - smokeActivity.random.nextInt(21));
      smoke.registerEntityModifier(smokeMove);

      // The fade takes the same smoke.speed as its first argument, as the move does, going from
      // alpha 0.5 to 0.
      smokeFade.reset(smoke.speed, 0.5f, 0.0f);
      smoke.registerEntityModifier(smokeFade);
   }

   /** Ends a burst: the handler calls this when the magazine runs dry. */
   public final void stopFiring() {
      this.firing = false;
      // Leaves the trigger rotation as it is; onInit turns it back to 0.
      this.stopVibration();
   }

   /**
    * Trigger pull handling: rotates trigger, checks for armed & loaded, and fires based on fire mode.
    */
   public final void pullTrigger() {
      Entity trigger = this.triggerSprite;
      RotationModifier rotMod = this.triggerRotation;

      trigger.unregisterEntityModifier(rotMod);
      // The trigger animates on every pull, loaded or not, from its current rotation to −14 over
      // 0.05 s.
      rotMod.reset(0.05f, trigger.getRotation(), -14.0f);
      trigger.registerEntityModifier(rotMod);

      if (this.magazineLoaded && this.chambered) {
         // Mode 0 only plays the empty sound and never sets firing.
         if (this.fireMode == 0) {
            Sound emptySound = this.emptySound;
            if (emptySound != null) {
               emptySound.play();
            }
         }

         int mode = this.fireMode;
         MainActivity activity = this.activity;

         // pullTrigger never calls fire itself; it only sets firing. For example, mode 1 with 32
         // rounds sets firing and starts the burst vibration if vibration is on, while mode 1 with
         // 0 rounds plays the empty sound.
         if (mode == 1) {
            if (this.ammoCount > 0) {
               this.firing = true;
               if (activity.vibrationEnabled) {
                  this.vibratePattern(this.burstVibrationPattern);
               }
            } else {
               Sound emptySound = this.emptySound;
               if (emptySound != null) {
                  emptySound.play();
               }
            }
         } else if (mode == 2) {
            // Mode 2 follows the same rules as mode 1 but vibrates once for 50 ms.
            if (this.ammoCount > 0) {
               this.firing = true;
               if (activity.vibrationEnabled) {
                  this.vibrate(50L);
               }
            } else {
               Sound emptySound = this.emptySound;
               if (emptySound != null) {
                  emptySound.play();
               }
            }
         }
      } else {
         Sound emptySound = this.emptySound;
         if (emptySound != null) {
            emptySound.play();
         }
      }
   }

   @Override
   public final void unloadResources() {
      // Everything sits in one try, so a failure skips the rest, but the base unload still runs.
      // A texture or sound that never loaded is skipped.
      try
      {
         if (this.tableTexture != null) this.tableTexture.unload();
         if (this.slideTexture != null) this.slideTexture.unload();
         if (this.magazineTexture != null) this.magazineTexture.unload();
         if (this.wallTexture != null) this.wallTexture.unload();
         if (this.handTexture != null) this.handTexture.unload();
         if (this.targetTexture != null) this.targetTexture.unload();
         if (this.shotTexture != null) this.shotTexture.unload();
         if (this.ammoTexture != null) this.ammoTexture.unload();
         if (this.ammoGlowTexture != null) this.ammoGlowTexture.unload();
         if (this.flashTexture != null) this.flashTexture.unload();
         // Nulling after unload means a second call finds nothing to unload and skips everything
         // through the null checks.
         this.tableTexture = null;
         this.slideTexture = null;
         this.magazineTexture = null;
         this.wallTexture = null;
         this.handTexture = null;
         this.targetTexture = null;
         this.shotTexture = null;
         this.ammoTexture = null;
         this.ammoGlowTexture = null;
         this.flashTexture = null;
         this.tableRegion = null;
         this.wallRegion = null;
         this.slideRegion = null;
         this.magazineRegion = null;
         this.handRegion = null;
         this.targetRegion = null;
         this.shotRegion = null;
         this.ammoRegion = null;
         this.ammoGlowRegion = null;
         this.flashRegion = null;
         // Once released and nulled, the sounds are skipped by the null checks in fire and
         // pullTrigger.
         if (this.emptySound != null) this.emptySound.release();
         this.emptySound = null;
         if (this.shotSound != null) this.shotSound.release();
         this.shotSound = null;
         if (this.boltSound != null) this.boltSound.release();
         this.boltSound = null;
         if (this.magazineSound != null) this.magazineSound.release();
         this.magazineSound = null;
      }
      catch (Exception localException)
      {
         Debug.e(localException);
      }
      super.unloadResources();
   }
}
