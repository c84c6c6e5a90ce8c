/*
 * Builds a menu scene out of layered sprites and drives an arm slide, sounds and looping music in
 * response to input. The texture regions the constructor uses to create its sprites come from
 * loadTextures, and the sprites are stacked by z-index and sorted once all of them are attached.
 * onInit sends the arm back to its start and may pause the music. startAnimation sends the arm to
 * its target, plays a click and may start the music. unloadResources releases what loadTextures
 * created.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

import app.game.scene.BaseGameScene;

public final class MenuScene
  extends BaseGameScene
{
  public final MainActivity activity;
  public BitmapTexture frameTexture;
  public TextureRegion backRegionAlt;
  public TextureRegion frameRegion;
  public TextureRegion frameRegionAlt;
  public Sound emptySound;
  public Sound fireSound;
  public TiledTextureRegion animatedTiles;
  public SpritePool6 animatorA;
  public SpritePool6 animatorB;
  public SpritePool6 animatorC;
  public BuildableBitmapTextureAtlas atlas;
  /**
   * This is true from startAnimation until the next onInit, and startAnimation does nothing while
   * it is set.
   */
  public boolean animating = false;
  public BitmapTexture buttonTextureAlt;
  public TextureRegion iconRegion;
  public TextureRegion iconRegionAlt;
  public BitmapTexture soundTexture;
  public TextureRegion backRegion;
  public TextureRegion buttonRegion;
  public TextureRegion soundRegion;
  public Music workMusic;
  public Sound clickSound;
  public final float startScale;
  /**
   * While this is true, startAnimation will not start the music. It is cleared in the constructor
   * and is not set anywhere in this class.
   */
  public boolean triggerPressed;
  /**
   * This low limit of 120 is the starting currentSpeed. onInit pauses the music only when
   * currentSpeed is at or below it.
   */
  public final float speedLimitLow;
  public BitmapTexture backTexture;
  public final float speedLimitHigh;
  /**
   * startAnimation derives frameTime from this value. At the starting 120, frameTime is 120 / 60 =
   * 2.
   */
  public float currentSpeed;
  public float targetSpeed;
  public long lastTouchTime;
  public float frameTime;
  public BitmapTexture buttonTexture;
  public TextureRegion buttonRegionAlt;
  public BitmapTexture backTextureAlt;
  public BitmapTexture iconTextureAlt;
  public BitmapTexture iconTexture;
  public BitmapTexture frameTextureAlt;
  public final MenuBodySprite wheelSprite;
  public final MoveModifier slideModifier;
  public final PanelSprite3 pointerSprite;
  public final PanelSprite4 rodSprite;
  public final RotationModifier spinModifier;
  public final Sprite hiddenSprite;
  public final DitherSprite5 barrelSprite;
  public final PanelMoveModifier rightModifier;
  public final PanelMoveModifier leftModifier;
  public final DitheredSprite9 armSprite;
  public final OwnedSprite2 labelSprite;
  public final HoldSprite2 triggerSprite;
  public final AnimatedPanelSprite leverSprite;
  public final ToggleSprite3 soundButtonSprite;
  public final long frameDelay = 50L;
  public long elapsedTime = 0L;
  /**
   * The barrel coordinates are read from the barrel sprite after it is placed. The target keeps
   * the same x and has y reduced by 10.
   */
  public final float barrelX;
  public final float barrelY;
  public final float barrelTargetX;
  public final float barrelTargetY;
  /**
   * The arm slides between its placed position and a point at x minus 5 and y plus 5. onInit moves
   * it to the start and startAnimation moves it to the target.
   */
  public final float armStartX;
  public final float armStartY;
  public final float armTargetX;
  public final float armTargetY;
  
  public MenuScene(MainActivity paramMainActivity)
  {
    // loadTextures, run by the base constructor, reads it.
    this.activity = paramMainActivity;
    // The value handed to super is the given activity's mainActivity member, not the activity
    // object itself.
    super(paramMainActivity.mainActivity);
    this.startScale = 0.05F;
    this.triggerPressed = false;
    this.speedLimitLow = 120.0F;
    this.speedLimitHigh = 1200.0F;
    // currentSpeed starts at the low limit of 120. targetSpeed, at 3100, is above the high limit
    // of 1200.
    this.currentSpeed = this.speedLimitLow;
    this.targetSpeed = 3100.0F;
    this.lastTouchTime = 0L;
    this.frameTime = 0.0F;
    setBackground(new Background(1.0F, 1.0F, 1.0F));
    // An invisible 10 by 10 sprite made from the activity's blank region is attached and is never
    // made visible in this class.
    this.hiddenSprite = new Sprite(0.0F, 0.0F, 10.0F, 10.0F, paramMainActivity.blankRegion, vboManager);
    this.hiddenSprite.setVisible(false);
    attachChild(this.hiddenSprite);
    // The wheel sprite is the anchor. The pointer, rod, lever, arm, trigger and barrel are all
    // placed at offsets from its x and y, read once here.
    this.wheelSprite = new MenuBodySprite(this, 261.047F, this.backRegion, vboManager);
    this.wheelSprite.setZIndex(10);
    attachChild(this.wheelSprite);
    // The pointer and rod share the wheel's position and its 261.047 value. Z-index 12 puts the
    // pointer above the wheel at 10, and 8 puts the rod below it.
    this.pointerSprite = new PanelSprite3(this, this.wheelSprite.getX(), this.wheelSprite.getY(), 261.047F, this.buttonRegion, vboManager);
    this.pointerSprite.setZIndex(12);
    attachChild(this.pointerSprite);
    this.rodSprite = new PanelSprite4(this, this.wheelSprite.getX(), this.wheelSprite.getY(), 261.047F, this.soundRegion, vboManager);
    this.rodSprite.setZIndex(8);
    attachChild(this.rodSprite);
    // The lever's x works out to the wheel's x minus 408 (that is, minus 480 plus 72), and its y
    // is the wheel's y plus 111.
    this.leverSprite = new AnimatedPanelSprite(this, this.wheelSprite.getX() - 480.0F + 72.0F, this.wheelSprite.getY() + 111.0F, 120.0F, this.animatedTiles, vboManager);
    this.leverSprite.setZIndex(9);
    attachChild(this.leverSprite);
    this.armSprite = new DitheredSprite9(this, this.wheelSprite.getX() + 349.95728F, this.wheelSprite.getY() + 1.2179487F, 10.961538F, 10.555554F, this.frameRegionAlt, vboManager);
    attachChild(this.armSprite);
    this.armSprite.setZIndex(9);
    // The arm rotates about a point at roughly 60% of its width and 49% of its height.
    this.armSprite.setRotationCenter(this.armSprite.getWidth() * 0.5984375F, this.armSprite.getHeight() * 0.49019608F);
    // The start is captured after the sprite is created at its wheel offset, so the target is
    // relative to that placed position.
    this.armStartX = this.armSprite.getX();
    this.armStartY = this.armSprite.getY();
    this.armTargetX = (this.armSprite.getX() - 5.0F);
    this.armTargetY = (this.armSprite.getY() + 5.0F);
    // Its constructor values are overwritten by reset in onInit and startAnimation before it is
    // ever registered on the arm.
    this.slideModifier = new MoveModifier(1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
    this.triggerSprite = new HoldSprite2(this, this.wheelSprite.getX() + 305.29916F, this.wheelSprite.getY() + 31.666664F, 13.397436F, 27.200853F, this.frameRegion, vboManager);
    attachChild(this.triggerSprite);
    this.triggerSprite.setZIndex(11);
    this.triggerSprite.setRotationCenter(0.0F, 0.0F);
    // The trigger is registered as a touch area and rotates about its top-left corner.
    registerTouchArea(this.triggerSprite);
    this.barrelSprite = new DitherSprite5(this, this.wheelSprite.getX() + 143.31197F, this.wheelSprite.getY() + 257.39316F, 61.303417F, 185.94016F, this.backRegionAlt, vboManager);
    attachChild(this.barrelSprite);
    this.barrelSprite.setZIndex(9);
    this.barrelX = this.barrelSprite.getX();
    this.barrelY = this.barrelSprite.getY();
    this.barrelTargetX = this.barrelX;
    this.barrelTargetY = (this.barrelY - 10.0F);
    this.vibrationToggle = new SoundToggleSprite8(this, screenHeight - 60.0F, frontRegionAlt, vboManager);
    attachChild(this.vibrationToggle);
    registerTouchArea(this.vibrationToggle);
    // The toggle's tint reflects the saved vibration setting: full white when enabled, and half
    // grey when disabled.
    if (paramMainActivity.vibrationEnabled) {
      this.vibrationToggle.setColor(1.0F, 1.0F, 1.0F);
    } else {
      this.vibrationToggle.setColor(0.5F, 0.5F, 0.5F);
    }
    // At z-index 21, the sound button is drawn above the label at 20.
    this.soundButtonSprite = new ToggleSprite3(this, screenHeight - 60.0F, super.backRegionAlt, vboManager);
    attachChild(this.soundButtonSprite);
    registerTouchArea(this.soundButtonSprite);
    this.soundButtonSprite.setZIndex(21);
    this.labelSprite = new OwnedSprite2(this, screenWidth, screenHeight, this.buttonRegionAlt, vboManager);
    attachChild(this.labelSprite);
    // The label is attached but starts hidden.
    this.labelSprite.setVisible(false);
    this.labelSprite.setZIndex(20);
    setOnSceneTouchListener(new TouchActionListener(this, 5));
    this.spinModifier = new RotationModifier(0.0F, 0.0F, 0.0F);
    // The left and right modifiers are the same class, told apart only by the 0 or 1 passed to
    // them.
    this.leftModifier = new PanelMoveModifier(this, 0);
    this.rightModifier = new PanelMoveModifier(this, 1);
    registerUpdateHandler(new SceneUpdateHandler(this, 3));
    // A single sort applies all the z-indices set above. Children attached later would need
    // another sort.
    sortChildren();
  }
  
  @Override
  public final void loadTextures()
  {
    // localMainActivity is this.activity, and localMainActivity1 is the base's gameActivity.
    // Textures and sounds are loaded through the latter, while the shared region and the music
    // engine come from the former.
    final MainActivity localMainActivity = this.activity;
    MainActivity localMainActivity1 = this.gameActivity;
    try
    {
      // Nine textures are made in total. Indices 0 to 3 are each opened by both opener types, and
      // index 4 is used only for the sound texture.
      this.backTexture = new BitmapTexture(localMainActivity1.getTextureManager(), new TextureStreamOpener3(this, 0));
      this.backTextureAlt = new BitmapTexture(localMainActivity1.getTextureManager(), new MenuAltTextureOpener(this, 0));
      this.frameTexture = new BitmapTexture(localMainActivity1.getTextureManager(), new TextureStreamOpener3(this, 1));
      this.frameTextureAlt = new BitmapTexture(localMainActivity1.getTextureManager(), new MenuAltTextureOpener(this, 1));
      this.buttonTexture = new BitmapTexture(localMainActivity1.getTextureManager(), new TextureStreamOpener3(this, 2));
      this.buttonTextureAlt = new BitmapTexture(localMainActivity1.getTextureManager(), new MenuAltTextureOpener(this, 2));
      this.iconTexture = new BitmapTexture(localMainActivity1.getTextureManager(), new TextureStreamOpener3(this, 3));
      this.iconTextureAlt = new BitmapTexture(localMainActivity1.getTextureManager(), new MenuAltTextureOpener(this, 3));
      this.soundTexture = new BitmapTexture(localMainActivity1.getTextureManager(), new TextureStreamOpener3(this, 4));
      // All nine textures are loaded before the regions are extracted, and each region covers its
      // whole texture.
      this.backTexture.load();
      this.backTextureAlt.load();
      this.frameTexture.load();
      this.frameTextureAlt.load();
      this.buttonTexture.load();
      this.buttonTextureAlt.load();
      this.iconTexture.load();
      this.iconTextureAlt.load();
      this.soundTexture.load();
      this.backRegion = TextureRegionFactory.extractFromTexture(this.backTexture);
      this.backRegionAlt = TextureRegionFactory.extractFromTexture(this.backTextureAlt);
      this.frameRegion = TextureRegionFactory.extractFromTexture(this.frameTexture);
      this.frameRegionAlt = TextureRegionFactory.extractFromTexture(this.frameTextureAlt);
      this.buttonRegion = TextureRegionFactory.extractFromTexture(this.buttonTexture);
      this.buttonRegionAlt = TextureRegionFactory.extractFromTexture(this.buttonTextureAlt);
      this.iconRegion = TextureRegionFactory.extractFromTexture(this.iconTexture);
      this.iconRegionAlt = TextureRegionFactory.extractFromTexture(this.iconTextureAlt);
      this.soundRegion = TextureRegionFactory.extractFromTexture(this.soundTexture);
      // The three pools are created only if every texture step above succeeds. An IOException
      // anywhere skips them and leaves them null, along with every field after the failing step.
      this.animatorA = new SpritePool6(this, this.iconRegion, 2);
      this.animatorB = new SpritePool6(this, this.iconRegionAlt, 0);
      this.animatorC = new SpritePool6(this, localMainActivity.sharedRegion, 1);
    }
    catch (IOException localIOException1)
    {
      Debug.e(localIOException1);
    }
    // The atlas is built outside the first try, so it is attempted even if the bitmap textures
    // failed.
    this.atlas = new BuildableBitmapTextureAtlas(localMainActivity1.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlas, localMainActivity1.getAssets(), "15/ahimatedgun2.png");
    try
    {
      // The BlackPawn builder is given 0 border spacing, 1 spacing between sources and 0 padding.
      // A failed build skips the load and leaves animatedTiles null.
      this.atlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
      this.atlas.load();
      // animatedTiles is cut as a tiled region of 4 columns by 16 rows.
      this.animatedTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlas, localMainActivity1.getAssets(), "15/ahimatedgun2.png", 4, 16);
    }
    catch (ITextureAtlasBuilder.TextureAtlasBuilderException localTextureAtlasBuilderException)
    {
      Debug.e(localTextureAtlasBuilderException);
    }
    try
    {
      // The sounds and the music share one try block. A failure leaves that field and every later
      // one null, which is why each use is guarded by a null check.
      this.emptySound = SoundFactory.createSoundFromAsset(localMainActivity1.getSoundManager(), localMainActivity1.getApplicationContext(), "15/empty.ogg");
      this.fireSound = SoundFactory.createSoundFromAsset(localMainActivity1.getSoundManager(), localMainActivity1.getApplicationContext(), "15/fire.ogg");
      this.clickSound = SoundFactory.createSoundFromAsset(localMainActivity1.getSoundManager(), localMainActivity1.getApplicationContext(), "15/click.ogg");
      // The music is created through the engine returned by getEngineB for localMainActivity, and
      // it is set to loop.
      this.workMusic = MusicFactory.createMusicFromAsset(MainActivity.getEngineB(localMainActivity).getMusicManager(), localMainActivity1, "15/work.ogg");
      this.workMusic.setLooping(true);
    }
    catch (IOException localIOException3)
    {
      localIOException3.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // The base class's own loading runs last, after this scene's resources are in place.
    super.loadTextures();
  }
  
  @Override
  public final void onInit()
  {
    // Clearing the flag lets the next startAnimation run again.
    this.animating = false;
    this.armSprite.unregisterEntityModifier(this.slideModifier);
    // The arm returns from wherever it currently is to its start over 0.07 seconds.
    this.slideModifier.reset(0.07F, this.armSprite.getX(), this.armStartX, this.armSprite.getY(), this.armStartY);
    this.armSprite.registerEntityModifier(this.slideModifier);
    // The music is paused only if it is loaded, playing, and currentSpeed is at or below 120. At
    // the starting speed of 120, this holds whenever the music is playing.
    if ((this.workMusic != null) && (this.workMusic.isPlaying()) && (this.currentSpeed <= this.speedLimitLow)) {
      this.workMusic.pause();
    }
  }
  
  @Override
  public final void unloadResources()
  {
    // Everything shares one try block. A texture or sound left null by a failed load is skipped.
    // If one step throws, the remaining fields stay set. super still runs.
    try
    {
      if (this.backTexture != null) this.backTexture.unload();
      if (this.backTextureAlt != null) this.backTextureAlt.unload();
      if (this.frameTexture != null) this.frameTexture.unload();
      if (this.frameTextureAlt != null) this.frameTextureAlt.unload();
      if (this.buttonTexture != null) this.buttonTexture.unload();
      if (this.buttonTextureAlt != null) this.buttonTextureAlt.unload();
      if (this.iconTexture != null) this.iconTexture.unload();
      if (this.iconTextureAlt != null) this.iconTextureAlt.unload();
      if (this.soundTexture != null) this.soundTexture.unload();
      // These fields are cleared only when every unload above has completed without throwing.
      this.backTexture = null;
      this.backTextureAlt = null;
      this.frameTexture = null;
      this.frameTextureAlt = null;
      this.buttonTexture = null;
      this.buttonTextureAlt = null;
      this.iconTexture = null;
      this.iconTextureAlt = null;
      this.soundTexture = null;
      this.backRegion = null;
      this.backRegionAlt = null;
      this.frameRegion = null;
      this.frameRegionAlt = null;
      this.buttonRegion = null;
      this.buttonRegionAlt = null;
      this.iconRegion = null;
      this.iconRegionAlt = null;
      this.soundRegion = null;
      if (this.emptySound != null) this.emptySound.release();
      this.emptySound = null;
      if (this.fireSound != null) this.fireSound.release();
      this.fireSound = null;
      if (this.clickSound != null) this.clickSound.release();
      this.clickSound = null;
      if (this.workMusic != null) this.workMusic.release();
      this.workMusic = null;
      if (this.atlas != null) this.atlas.unload();
      this.atlas = null;
      this.animatedTiles = null;
    }
    catch (Exception localException)
    {
      Debug.e(localException);
    }
    // The base class's unload runs whether or not this scene's cleanup threw, since any exception
    // is only logged.
    super.unloadResources();
  }
  
  public final void startAnimation()
  {
    // A second call made before onInit does nothing: there is no second click and no restart of
    // the slide.
    if (!this.animating)
    {
      this.animating = true;
      // For example, a currentSpeed of 120 gives a frameTime of 2.
      this.frameTime = (this.currentSpeed / 60.0F);
      this.armSprite.unregisterEntityModifier(this.slideModifier);
      // The arm moves from its current position to the target over 0.07 seconds, using the same
      // shared modifier that onInit uses to send it back.
      this.slideModifier.reset(0.07F, this.armSprite.getX(), this.armTargetX, this.armSprite.getY(), this.armTargetY);
      this.armSprite.registerEntityModifier(this.slideModifier);
      if (this.clickSound != null) {
        this.clickSound.play();
      }
      // Starts music only if it is loaded, not already playing and the trigger is not pressed.
      if ((this.workMusic != null) && (!this.workMusic.isPlaying()) && (!this.triggerPressed)) {
        this.workMusic.play();
      }
    }
  }
}
