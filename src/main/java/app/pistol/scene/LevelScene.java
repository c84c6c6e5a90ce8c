/*
 * Builds and plays a touch-driven pistol scene in one of three layouts picked by levelType. The
 * base constructor calls loadTextures, which fills the texture, region, pool and sound fields; the
 * constructor then uses those regions to build and z-order the sprites, register touch areas and
 * create the shared modifiers. fireShot turns the hammer on every call and, only when
 * triggerPending is set and reloading is clear, plays the shot, restarts timed modifiers on two
 * hidden sprites, throws pooled debris, and in levels 0 and 1 also slides the barrel and throws a
 * casing. Otherwise it plays an empty click. onInit turns the hammer back and resets the camera,
 * and unloadResources releases what loadTextures created.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.debug.Debug;

import app.game.scene.BaseGameScene;
import app.util.GameUtils;

/**
 * One scene class drives three pistol layouts chosen by levelType. Each method branches on it, and
 * the sprite, modifier and pool classes built in one branch must match the casts made in the
 * others: 0 uses the Three sprites, PhaseModifier2 and SpritePool5; 1 uses DitheredRegionSprite,
 * SlideSwitchSprite, ActionPadSprite, ScreenMoveModifier and EntityPool; 2 uses the Two sprites,
 * SceneMoveModifier and DebrisPoolFactory.
 */
public final class LevelScene extends BaseGameScene {
    /**
     * Picks the branch in every method. The constructor sends 0 and any value other than 1 or 2 to
     * its default (the level 0 layout), while loadTextures, onInit, unloadResources and fireShot
     * send any value other than 0 or 1 to their default (the level 2 layout). So only 0, 1 and 2
     * give matching branches, and the casts in onInit and fireShot succeed only when the branches
     * match.
     */
    public final int levelType;

    /**
     * The constructor's parameter, kept for onInit and fireShot, which read camera,
     * infinityBullets, vibrationEnabled and the random source's owner through it. loadTextures
     * reads gameActivity instead.
     */
    public final MainActivity activity;

    /**
     * Created and loaded by loadTextures, one per opener call, then unloaded and set to null by
     * unloadResources. If one constructor call in loadTextures throws, that field and every
     * texture after it in the same try stay null.
     */
    public BitmapTexture mainTexture;
    public BitmapTexture backTexture;
    public BitmapTexture frontTexture;
    public BitmapTexture spriteTexture;
    public BitmapTexture gunTexture;
    public BitmapTexture handTexture;
    public BitmapTexture smokeTexture;

    /**
     * Each region is cut from the whole of its texture in loadTextures. The constructor builds the
     * body, backdrop, barrel, trigger and hammer from mainRegion, spriteRegion, gunRegion,
     * backRegion and frontRegion. handRegion and smokeRegion go into pools instead.
     */
    public TextureRegion mainRegion;
    public TextureRegion backRegion;
    public TextureRegion frontRegion;
    public TextureRegion spriteRegion;
    public TextureRegion gunRegion;
    public TextureRegion handRegion;
    public TextureRegion smokeRegion;

    /**
     * Set once in the constructor branch: 0.15 for level 0, 0.2 for level 1 and 0.17 for level 2.
     */
    public final float shootPower;
    public final float shootSpeed;
    /**
     * fireShot fires only while this is false. Every constructor branch starts it at false.
     */
    public boolean reloading;
    /**
     * Arms the next shot. It starts true only when activity.infinityBullets is on. Every
     * successful fireShot clears it in both the infinity and the normal path, so a second call
     * with nothing re-arming it plays emptySound instead.
     */
    public boolean triggerPending;

    /**
     * Duration of the barrel slide in fireShot. With barrelEndX 70 beyond barrelStartX in every
     * level, the barrel covers 70 units in about 0.04.
     */
    public final float recoilStep = 0.040000003F;

    /**
     * fireShot sets this back to 0 after each shot that fires. An empty click leaves it as it is.
     */
    public int shotCounter = 0;
    /**
     * Typed as GenericPool so one field serves all three levels. loadTextures builds the level's
     * own pool class, and fireShot casts back to that class before calling obtainPoolItem.
     */
    public GenericPool bulletPool;
    public GenericPool casingPool;
    public GenericPool debrisPool;

    public float elapsedTime = 0f;

    // Sounds
    public Sound shotSoundEffect;
    /**
     * All eight sounds are created in loadTextures inside one try. The shot and reload sounds come
     * from a folder per level, emptySound from mfx, and emptySound1 to 4 from sg_1 in every level.
     * A failed asset leaves its field and the later ones in that try null.
     */
    public Sound reloadSound1;
    public Sound reloadSound2;
    public Sound emptySound;
    public Sound emptySound1;
    public Sound emptySound2;
    public Sound emptySound3;
    public Sound emptySound4;

    // Timings
    public final float slideDuration = 0.2f;
    /**
     * slideDuration above (0.2) times the modifier fireShot starts on flashSprite in infinity
     * mode. kickDuration (0.05) times the one it restarts on flashSprite2 for every shot.
     */
    public final float kickDuration = 0.05f;

    // Sprites
    public final Sprite flashSprite;
    /**
     * Both flash sprites are 10 by 10 at the origin, drawn from activity.pixelRegion and hidden at
     * construction. fireShot uses them only as hosts for slideModifier and casingModifier.
     */
    public final Sprite flashSprite2;
    /**
     * Final and assigned exactly once in each constructor branch. The concrete class differs per
     * level, and onInit and fireShot cast hammerSprite and barrelSprite back to the class their
     * branch built.
     */
    public final Sprite bodySprite;
    public final Sprite backdropSprite;
    public final Sprite barrelSprite;
    public final Sprite triggerSprite;
    public final Sprite hammerSprite;

    // Animation positions
    public final float barrelStartX;
    /**
     * Captured from the barrel right after it is built. In each level the end X is start X plus 70
     * and Y is unchanged. Example, level 1: start at body X + 475.1953, end at body X + 545.1953.
     */
    public final float barrelStartY;
    public final float barrelEndX;
    public final float barrelEndY;
    /**
     * The trigger's travel is +70 on X in level 0, +110 in level 1 and +75 in level 2, with Y
     * unchanged.
     */
    public final float triggerStartX;
    public final float triggerStartY;
    public final float triggerEndX;
    public final float triggerEndY;

    // Modifiers
    public final RotationModifier recoilModifier;
    /**
     * recoilModifier is one RotationModifier shared by onInit and fireShot for the hammer. The six
     * move modifiers each get a fixed index (barrelSlide 0, triggerMove 1, slide 2, casing 3,
     * barrelMove 4, bodyMove 5), and the level's modifier class reads it.
     */
    public final MoveModifier barrelMoveModifier;
    public final MoveModifier bodyMoveModifier;
    public final MoveModifier barrelSlideModifier;
    public final MoveModifier triggerMoveModifier;
    public final MoveModifier slideModifier;
    public final MoveModifier casingModifier;
    /**
     * Not final, but every constructor branch creates both buttons, attaches them and registers
     * them as touch areas.
     */
    public Sprite ammoButton;
    public AnimatedSprite reloadButton;

    public LevelScene(final MainActivity activity, int levelType) {
        // Both are read by loadTextures, which the base constructor calls.
        this.levelType = levelType;
        this.activity = activity;
        // Runs only after the two fields above are set, so loadTextures, reached from the base
        // constructor, can already branch on levelType. Every region used below was filled during
        // this call.
        super(activity.mainActivity);

        // levelType 0 takes the default branch, as does any value that is not 1 or 2.
        switch(levelType) {
            default: {
                // Level 0 starts unarmed and not reloading. The infinityBullets check below may
                // arm it.
                this.shootPower = 0.15f;
                this.shootSpeed = 0.15f;
                this.reloading = false;
                this.triggerPending = false;


                // White background, the same in all three branches.
                this.setBackground(new Background(1f, 1f, 1f));

                // --- Flash sprites ---
                flashSprite = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite.setVisible(false); // initially hidden
                // Attached while hidden, so the scene still updates the modifiers that fireShot
                // registers on it. Visibility only affects drawing.
                this.attachChild(flashSprite);

                flashSprite2 = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite2.setVisible(false); // initially hidden
                this.attachChild(flashSprite2);

                // --- Body Sprite ---
                float bodyHeight = 153.62508f;
                // GroundSprite2 gets the scene and the height only. Its own code places it, and
                // every other part below is offset from its getX and getY.
                bodySprite = new GroundSprite2(this, bodyHeight, mainRegion, vertexBufferObjectManager);

                // Z order: backdrop 8, barrel and hammer 9, body 10, trigger 11. The values take
                // effect only when sortChildren runs at the end of the branch, so the barrel and
                // hammer end up drawn under the body.
                bodySprite.setZIndex(10);
                this.attachChild(bodySprite);

                // Backdrop behind the body
                backdropSprite = new Sprite(bodySprite.getX(), bodySprite.getY(),
                        800f, bodyHeight, spriteRegion, vertexBufferObjectManager);
                // Spans 800 wide and exactly the body's height, at the body's position, and sits
                // below every other part.
                backdropSprite.setZIndex(8);
                this.attachChild(backdropSprite);

                // --- Barrel Sprite ---
                barrelSprite = new DitheredSprite(this,
                        bodySprite.getX() + 419.59506f,
                        bodySprite.getY() + 21.946438f,
                        60.091442f,
                        15.676028f,
                        gunRegion, vertexBufferObjectManager);

                // Attaching before setting the Z index is harmless, because the sortChildren call
                // at the end reorders all children.
                this.attachChild(barrelSprite);
                barrelSprite.setZIndex(9);

                // Read back after construction rather than recomputed, so these values match
                // whatever position DitheredSprite's constructor settled on.
                barrelStartX = barrelSprite.getX();
                barrelStartY = barrelSprite.getY();

                // Level 0 slide: barrelEndX = barrelStartX + 70.
                barrelEndX = barrelStartX + 70f;
                barrelEndY = barrelStartY;    // stays at the same Y position

                // --- Trigger Sprite ---
                triggerSprite = new SlideSpriteThree(this,
                        bodySprite.getX() + 231.4827f,
                        bodySprite.getY() + 35.009796f,
                        178.18419f,
                        37.622467f,
                        backRegion, vertexBufferObjectManager);

                this.attachChild(triggerSprite);
                triggerSprite.setZIndex(11);

                // Set the rotation center to the bottom-right corner (approximate)
                triggerSprite.setRotationCenter(triggerSprite.getWidth() * 0.91f, triggerSprite.getHeight() * 0.64f);

                // The rotation center set above is 91% of the width and 64% of the height. For
                // 178.18419 by 37.622467 that is about (162.15, 24.08). The touch area lets the
                // trigger receive touches on its own area.
                this.registerTouchArea(triggerSprite);
                // Keeps later move and up events bound to the touch area that received the down
                // event, even after the finger leaves it. The same call is repeated in each
                // branch.
                this.setTouchAreaBindingOnActionDownEnabled(true);

                // Level 0 trigger travel: triggerEndX = triggerStartX + 70.
                triggerStartX = triggerSprite.getX();
                triggerStartY = triggerSprite.getY();
                triggerEndX = triggerStartX + 70f;
                triggerEndY = triggerStartY;

                // --- Hammer Sprite ---
                hammerSprite = new PressSprite(this,
                        bodySprite.getX() + 511.5611f,
                        bodySprite.getY() + 51.208355f,
                        27.694317f,
                        33.442192f,
                        frontRegion, vertexBufferObjectManager);

                // PressSprite is the class onInit and fireShot cast hammerSprite to for level 0.
                this.attachChild(hammerSprite);
                hammerSprite.setZIndex(9);

                // For the 27.694317 by 33.442192 hammer this center is about (6.92, 8.36), so the
                // recoil in fireShot turns it around a point near its top-left quarter.
                hammerSprite.setRotationCenter(hammerSprite.getWidth() * 0.25f, hammerSprite.getHeight() * 0.25f);

                // Registered separately from the trigger, so each receives its own touches.
                this.registerTouchArea(hammerSprite);

                // Ammo Button
                ammoButton = new SoundToggleSprite7(this, cameraHeight - 60f, frontRegionAlt, vertexBufferObjectManager);
                // Placed from cameraHeight - 60. The button's tint reflects
                // activity.vibrationEnabled as it stands when the scene is built.
                this.attachChild(ammoButton);
                this.registerTouchArea(ammoButton);

                // Set initial color based on settings
                if (activity.vibrationEnabled) {
                    ammoButton.setColor(1f, 1f, 1f); // bright/white when vibration ON
                } else {
                    ammoButton.setColor(0.5f, 0.5f, 0.5f); // faded when vibration OFF
                }
                // Reload Button
                reloadButton = new TileToggleSprite(this, cameraHeight - 60f, magazineTiles, vertexBufferObjectManager);
                // Tile 1 marks infinity mode and tile 0 marks normal mode, chosen just below.
                this.attachChild(reloadButton);
                this.registerTouchArea(reloadButton);

                // With infinityBullets on, the scene starts armed (triggerPending true), so the
                // first fireShot fires. Otherwise triggerPending keeps the false set at the top of
                // the branch.
                if (activity.infinityBullets) {
                    reloadButton.setCurrentTileIndex(1);
                    this.reloading = false;
                    this.triggerPending = true;
                } else {
                    reloadButton.setCurrentTileIndex(0);
                }

                // The second argument is 2 for level 0, 13 for level 1 and 14 for level 2, and
                // TouchActionListener reads it.
                this.setOnSceneTouchListener(new TouchActionListener(this, 2));

                // --- Modifiers ---
                final RotationModifier rotationModifier = new RotationModifier(0, 0, 0);
                // Built with zero values. onInit and fireShot always reset it with a real duration
                // and angles before registering it.
                this.recoilModifier = new RotationModifier(0, 0, 0);

                // All six move modifiers share one class per level and differ only in the index
                // passed in. fireShot casts them back to PhaseModifier2, so the class has to match
                // this level's branch.
                this.barrelMoveModifier = new PhaseModifier2(this, 4);
                this.bodyMoveModifier = new PhaseModifier2(this, 5);
                // fireShot resets the modifiers built with indices 0, 2 and 3
                // (barrelSlideModifier, slideModifier and casingModifier).
                this.barrelSlideModifier = new PhaseModifier2(this, 0);
                this.triggerMoveModifier = new PhaseModifier2(this, 1);
                this.slideModifier = new PhaseModifier2(this, 2);
                this.casingModifier = new PhaseModifier2(this, 3);

                // Applies the Z indices set above. Without it, children draw in attach order,
                // which would put the barrel and hammer over the body.
                this.sortChildren();
            break;
            }
            case 2: {
                // Level 2 uses 0.17 for both values and starts unarmed, like the other branches.
                this.shootPower = 0.17f;
                this.shootSpeed = 0.17f;
                this.reloading = false;
                this.triggerPending = false;


                this.setBackground(new Background(1f, 1f, 1f));

                // --- Flash sprites ---
                flashSprite = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite.setVisible(false); // initially hidden
                this.attachChild(flashSprite);

                flashSprite2 = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite2.setVisible(false); // initially hidden
                this.attachChild(flashSprite2);

                // --- Body Sprite ---
                float bodyHeight = 131.35216f;
                // DitherSprite2 places itself from the given height of 131.35216. The backdrop and
                // parts below are offset from its position.
                bodySprite = new DitherSprite2(this, bodyHeight, mainRegion, vertexBufferObjectManager);

                bodySprite.setZIndex(10);
                this.attachChild(bodySprite);

                // Backdrop behind the body
                backdropSprite = new Sprite(bodySprite.getX(), bodySprite.getY(),
                        800f, bodyHeight, spriteRegion, vertexBufferObjectManager);
                backdropSprite.setZIndex(8);
                this.attachChild(backdropSprite);

                // --- Barrel Sprite ---
                barrelSprite = new TextureSprite(this,
                        bodySprite.getX() + 419.0193f,
                        bodySprite.getY() + 7.726598f,
                        96.87965f,
                        29.717684f,
                        gunRegion, vertexBufferObjectManager);

                this.attachChild(barrelSprite);
                barrelSprite.setZIndex(9);

                barrelStartX = barrelSprite.getX();
                barrelStartY = barrelSprite.getY();

                // Level 2 barrel end: start X + 70, Y unchanged.
                barrelEndX = barrelStartX + 70f;
                barrelEndY = barrelStartY;    // stays at the same Y position

                // --- Trigger Sprite ---
                triggerSprite = new SliderSprite(this,
                        bodySprite.getX() + 64.19019f,
                        bodySprite.getY() + 25.557209f,
                        260.92123f,
                        63.59584f,
                        backRegion, vertexBufferObjectManager);

                this.attachChild(triggerSprite);
                triggerSprite.setZIndex(11);

                // Set the rotation center to the bottom-right corner (approximate)
                triggerSprite.setRotationCenter(triggerSprite.getWidth() * 0.91f, triggerSprite.getHeight() * 0.64f);

                this.registerTouchArea(triggerSprite);
                this.setTouchAreaBindingOnActionDownEnabled(true);

                triggerStartX = triggerSprite.getX();
                triggerStartY = triggerSprite.getY();
                // Level 2 trigger travel: start X + 75.
                triggerEndX = triggerStartX + 75f;
                triggerEndY = triggerStartY;

                // --- Hammer Sprite ---
                hammerSprite = new PressButtonSprite2(this,
                        bodySprite.getX() + 603.2689f,
                        bodySprite.getY() + 74.888565f,
                        16.047548f,
                        28.528975f,
                        frontRegion, vertexBufferObjectManager);

                this.attachChild(hammerSprite);
                hammerSprite.setZIndex(9);

                // The hammer turns about (0, -28.528975), a point one full height away from its
                // origin on the y axis and outside the sprite, unlike level 0's inner point.
                hammerSprite.setRotationCenter(0, -hammerSprite.getHeight());

                this.registerTouchArea(hammerSprite);

                // Ammo Button
                ammoButton = new SoundToggleButton4(this, cameraHeight - 60f, frontRegionAlt, vertexBufferObjectManager);
                this.attachChild(ammoButton);
                this.registerTouchArea(ammoButton);

                // Set initial color based on settings
                if (activity.vibrationEnabled) {
                    ammoButton.setColor(1f, 1f, 1f); // bright/white when vibration ON
                } else {
                    ammoButton.setColor(0.5f, 0.5f, 0.5f); // faded when vibration OFF
                }
                // Reload Button
                reloadButton = new ToggleButton2(this, cameraHeight - 60f, magazineTiles, vertexBufferObjectManager);
                this.attachChild(reloadButton);
                this.registerTouchArea(reloadButton);

                if (activity.infinityBullets) {
                    reloadButton.setCurrentTileIndex(1);
                    this.reloading = false;
                    this.triggerPending = true;
                } else {
                    reloadButton.setCurrentTileIndex(0);
                }

                // Level 2 passes 14 to the touch listener.
                this.setOnSceneTouchListener(new TouchActionListener(this, 14));

                // --- Modifiers ---
                final RotationModifier rotationModifier = new RotationModifier(0, 0, 0);
                this.recoilModifier = new RotationModifier(0, 0, 0);

                // SceneMoveModifier must match the casts in fireShot's default branch. Only
                // indices 2 and 3 are cast there.
                this.barrelMoveModifier = new SceneMoveModifier(this, 4);
                this.bodyMoveModifier = new SceneMoveModifier(this, 5);
                this.barrelSlideModifier = new SceneMoveModifier(this, 0);
                this.triggerMoveModifier = new SceneMoveModifier(this, 1);
                this.slideModifier = new SceneMoveModifier(this, 2);
                this.casingModifier = new SceneMoveModifier(this, 3);

                // Applies the level 2 Z indices in one pass after every child is attached.
                this.sortChildren();
                break;
            }
            case 1: {
                // Level 1 uses 0.2 for both values, the highest of the three levels.
                shootPower = 0.2f;
                shootSpeed = 0.2f;
                reloading = false;
                triggerPending = false;

                this.setBackground(new Background(1f, 1f, 1f));

                // --- Flash sprites ---
                flashSprite = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite.setVisible(false); // initially hidden
                this.attachChild(flashSprite);

                flashSprite2 = new Sprite(0f, 0f, 10f, 10f, activity.pixelRegion, vertexBufferObjectManager);
                flashSprite2.setVisible(false); // initially hidden
                this.attachChild(flashSprite2);

                // --- Body Sprite ---
                float bodyHeight = 221.09375f;
                // BodySprite3 places itself from the height 221.09375, the tallest body of the
                // three levels. The backdrop copies that height.
                bodySprite = new BodySprite3(this, bodyHeight, mainRegion, vertexBufferObjectManager);

                bodySprite.setZIndex(10);
                this.attachChild(bodySprite);

                // Backdrop behind the body
                backdropSprite = new Sprite(bodySprite.getX(), bodySprite.getY(),
                        800f, bodyHeight, spriteRegion, vertexBufferObjectManager);
                backdropSprite.setZIndex(8);
                this.attachChild(backdropSprite);

                // --- Barrel Sprite ---
                barrelSprite = new DitheredRegionSprite(this,
                        bodySprite.getX() + 475.1953f,
                        bodySprite.getY() + 18.75f,
                        99.21875f,
                        28.515625f,
                        gunRegion, vertexBufferObjectManager);

                this.attachChild(barrelSprite);
                barrelSprite.setZIndex(9);

                barrelStartX = barrelSprite.getX();
                barrelStartY = barrelSprite.getY();

                // Level 1 barrel end: start X + 70, Y unchanged.
                barrelEndX = barrelStartX + 70f;
                barrelEndY = barrelStartY;    // stays at the same Y position

                // --- Trigger Sprite ---
                triggerSprite = new SlideSwitchSprite(this,
                        bodySprite.getX() + 167.96875f,
                        bodySprite.getY() + 37.890625f,
                        283.59375f, 71.484375f,
                        backRegion, vertexBufferObjectManager);

                this.attachChild(triggerSprite);
                triggerSprite.setZIndex(11);

                // Set the rotation center to the bottom-right corner (approximate)
                triggerSprite.setRotationCenter(triggerSprite.getWidth() * 0.91f, triggerSprite.getHeight() * 0.64f);

                this.registerTouchArea(triggerSprite);
                this.setTouchAreaBindingOnActionDownEnabled(true);

                triggerStartX = triggerSprite.getX();
                triggerStartY = triggerSprite.getY();
                // Level 1 trigger travel is the longest: start X + 110.
                triggerEndX = triggerStartX + 110f;
                triggerEndY = triggerStartY;

                // --- Hammer Sprite ---
                hammerSprite = new ActionPadSprite(this,
                        bodySprite.getX() + 632.8125f,
                        bodySprite.getY() + 96.484375f,
                        36.328125f,
                        32.421875f,
                        frontRegion, vertexBufferObjectManager);

                this.attachChild(hammerSprite);
                hammerSprite.setZIndex(9);

                // Center (0, -32.421875), one hammer height from the origin on the y axis.
                hammerSprite.setRotationCenter(0, -hammerSprite.getHeight());

                this.registerTouchArea(hammerSprite);

                // Ammo Button
                ammoButton = new ToggleTintSprite(this, cameraHeight - 60f, frontRegionAlt, vertexBufferObjectManager);
                this.attachChild(ammoButton);
                this.registerTouchArea(ammoButton);

                // Set initial color based on settings
                if (activity.vibrationEnabled) {
                    ammoButton.setColor(1f, 1f, 1f); // bright/white when vibration ON
                } else {
                    ammoButton.setColor(0.5f, 0.5f, 0.5f); // faded when vibration OFF
                }
                // Reload Button
                reloadButton = new ToggleSwitchSprite(this, cameraHeight - 60f, magazineTiles, vertexBufferObjectManager);
                this.attachChild(reloadButton);
                this.registerTouchArea(reloadButton);

                if (activity.infinityBullets) {
                    reloadButton.setCurrentTileIndex(1);
                    this.reloading = false;
                    this.triggerPending = true;
                } else {
                    reloadButton.setCurrentTileIndex(0);
                }

                // Level 1 passes 13 to the touch listener.
                this.setOnSceneTouchListener(new TouchActionListener(this, 13));

                // --- Modifiers ---
                final RotationModifier rotationModifier = new RotationModifier(0, 0, 0);
                this.recoilModifier = new RotationModifier(0, 0, 0);

                // ScreenMoveModifier must match the level 1 casts in fireShot, which cast indices
                // 0, 2 and 3.
                this.barrelMoveModifier = new ScreenMoveModifier(this, 4);
                this.bodyMoveModifier = new ScreenMoveModifier(this, 5);
                this.barrelSlideModifier = new ScreenMoveModifier(this, 0);
                this.triggerMoveModifier = new ScreenMoveModifier(this, 1);
                this.slideModifier = new ScreenMoveModifier(this, 2);
                this.casingModifier = new ScreenMoveModifier(this, 3);

                // Applies the level 1 Z indices once every part is attached.
                this.sortChildren();
                break;
            }
        }
    }

    /**
     * Runs from the base constructor, before the constructor body builds any sprite. Each branch
     * creates seven textures through two opener classes, loads them all, cuts full-size regions
     * and builds the pools in one try. It then loads sounds in a second try and finally calls the
     * base implementation.
     */
    @Override
    public void loadTextures() {
        switch(levelType) {
            case (0):
            // This local shadows the activity field and holds gameActivity. Because the whole
            // switch body is one scope, case 1 and the default branch reuse this same variable by
            // assigning to it.
            MainActivity activity = this.gameActivity;

            try {
                // BitmapTexture's constructor reads the image through the opener and can throw
                // IOException. That jumps to the catch and leaves the rest of this try undone,
                // including the pools.
                this.mainTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener4(this, 0));
                // The two opener classes split the work by index: AssetStreamOpener4 takes 0 to 3
                // (main, back, gun, smoke) and TextureSourceB2 takes 0 to 2 (sprite, front, hand).
                this.spriteTexture = new BitmapTexture(activity.getTextureManager(), new TextureSourceB2(this, 0));

                this.backTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener4(this, 1));
                this.frontTexture = new BitmapTexture(activity.getTextureManager(), new TextureSourceB2(this, 1));

                this.gunTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener4(this, 2));
                this.handTexture = new BitmapTexture(activity.getTextureManager(), new TextureSourceB2(this, 2));

                this.smokeTexture = new BitmapTexture(activity.getTextureManager(), new AssetStreamOpener4(this, 3));

                // Load the textures into the engine
                this.mainTexture.load();
                // Every texture is loaded before any region is cut, and all seven are handed to
                // the texture manager here.
                this.backTexture.load();
                this.frontTexture.load();
                this.spriteTexture.load();
                this.gunTexture.load();
                this.handTexture.load();
                this.smokeTexture.load();

                // extractFromTexture covers the whole texture, so each region is exactly its
                // image.
                this.mainRegion = TextureRegionFactory.extractFromTexture(this.mainTexture);
                this.backRegion = TextureRegionFactory.extractFromTexture(this.backTexture);
                this.frontRegion = TextureRegionFactory.extractFromTexture(this.frontTexture);
                this.spriteRegion = TextureRegionFactory.extractFromTexture(this.spriteTexture);
                this.gunRegion = TextureRegionFactory.extractFromTexture(this.gunTexture);
                this.handRegion = TextureRegionFactory.extractFromTexture(this.handTexture);
                this.smokeRegion = TextureRegionFactory.extractFromTexture(this.smokeTexture);

                // fireShot takes shell casings from bulletPool and debris from debrisPool. Both
                // are cast back to SpritePool5 there, so the pool class must match this level.
                this.bulletPool = new SpritePool5(this, handRegion, 2);
                this.casingPool = new SpritePool5(this, smokeRegion, 0);
                // debrisPool is built from activity.debrisTexture, which belongs to the activity.
                // unloadResources neither unloads it nor clears the pools.
                this.debrisPool = new SpritePool5(this, activity.debrisTexture, 1);
            } catch (IOException e) {
                Debug.e(e);
            }
            // Kept in its own try, so a texture failure above does not stop the sounds from
            // loading.
            try {
                this.emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/empty.ogg");
                // Level 0's shot and reload sounds come from the 12 folder.
                this.shotSoundEffect = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "12/shot.ogg");
                this.reloadSound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "12/reload1.ogg");
                this.reloadSound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "12/reload2.ogg");
                emptySound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty1.ogg");
                emptySound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty2.ogg");
                emptySound3 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty3.ogg");
                emptySound4 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty4.ogg");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Called last, after every field this class needs is set.
            super.loadTextures();
            break;
            case 1:
               activity = this.gameActivity;

                try {
                   // Level 1 pairs NinePistolAssetOpener (indices 0 to 3) with
                   // NinePistolSmallAssetOpener (indices 0 to 2), mirroring level 0's split.
                   mainTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolAssetOpener(this, 0));
                   spriteTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolSmallAssetOpener(this, 0));

                   backTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolAssetOpener(this, 1));
                   frontTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolSmallAssetOpener(this, 1));

                   gunTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolAssetOpener(this, 2));
                   handTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolSmallAssetOpener(this, 2));

                   smokeTexture = new BitmapTexture(activity.getTextureManager(), new NinePistolAssetOpener(this, 3));

                    // Load the textures into the engine
                   mainTexture.load();
                   // Same order as level 0: every texture is loaded before its region is cut.
                   backTexture.load();
                   frontTexture.load();
                   spriteTexture.load();
                   gunTexture.load();
                   handTexture.load();
                   smokeTexture.load();

                   mainRegion = TextureRegionFactory.extractFromTexture(mainTexture);
                   backRegion = TextureRegionFactory.extractFromTexture(backTexture);
                   frontRegion = TextureRegionFactory.extractFromTexture(frontTexture);
                   spriteRegion = TextureRegionFactory.extractFromTexture(spriteTexture);
                   gunRegion = TextureRegionFactory.extractFromTexture(gunTexture);
                   handRegion = TextureRegionFactory.extractFromTexture(handTexture);
                   smokeRegion = TextureRegionFactory.extractFromTexture(smokeTexture);

                   // Level 1 pools use EntityPool, and fireShot's level 1 branch casts to
                   // that class.
                   bulletPool = new EntityPool(this, handRegion, 2);
                   casingPool = new EntityPool(this, smokeRegion, 0);
                   // The last constructor argument is 2, 0 and 1 for bullet, casing and debris
                   // pools, as in the other levels.
                   debrisPool = new EntityPool(this, activity.debrisTexture, 1);

                } catch (IOException e) {
                    Debug.e(e);
                }
                try {
                   // Level 1 sounds come from the 9 folder. The empty clicks are shared with the
                   // other levels.
                   emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/empty.ogg");
                   shotSoundEffect = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "9/shot_1.ogg");
                   reloadSound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "9/reload_2_1.ogg");
                   reloadSound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "9/reload_2_2.ogg");
                   emptySound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty1.ogg");
                   emptySound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty2.ogg");
                   emptySound3 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty3.ogg");
                   emptySound4 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty4.ogg");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                // Base loading runs after the level 1 fields are set.
                super.loadTextures();
                break;
            default:
                // Serves level 2 and any levelType other than 0 or 1, reusing the local declared
                // in case 0.
                activity = this.gameActivity;

                try {
                    // Level10AssetOpener takes indices 0 to 3 and TextureStreamOpener2 takes 0 to
                    // 2, in the same roles as the other levels.
                    this.mainTexture = new BitmapTexture(activity.getTextureManager(), new Level10AssetOpener(this, 0));
                    this.spriteTexture = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener2(this, 0));

                    this.backTexture = new BitmapTexture(activity.getTextureManager(), new Level10AssetOpener(this, 1));
                    this.frontTexture = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener2(this, 1));

                    this.gunTexture = new BitmapTexture(activity.getTextureManager(), new Level10AssetOpener(this, 2));
                    this.handTexture = new BitmapTexture(activity.getTextureManager(), new TextureStreamOpener2(this, 2));

                    this.smokeTexture = new BitmapTexture(activity.getTextureManager(), new Level10AssetOpener(this, 3));

                    // Load the textures into the engine
                    this.mainTexture.load();
                    this.backTexture.load();
                    this.frontTexture.load();
                    this.spriteTexture.load();
                    this.gunTexture.load();
                    this.handTexture.load();
                    this.smokeTexture.load();

                    this.mainRegion = TextureRegionFactory.extractFromTexture(this.mainTexture);
                    this.backRegion = TextureRegionFactory.extractFromTexture(this.backTexture);
                    this.frontRegion = TextureRegionFactory.extractFromTexture(this.frontTexture);
                    this.spriteRegion = TextureRegionFactory.extractFromTexture(this.spriteTexture);
                    this.gunRegion = TextureRegionFactory.extractFromTexture(this.gunTexture);
                    this.handRegion = TextureRegionFactory.extractFromTexture(this.handTexture);
                    this.smokeRegion = TextureRegionFactory.extractFromTexture(this.smokeTexture);

                    // DebrisPoolFactory is the class fireShot's default branch casts debrisPool
                    // to. That branch draws only from debrisPool.
                    this.bulletPool = new DebrisPoolFactory(this, handRegion, 2);
                    this.casingPool = new DebrisPoolFactory(this, smokeRegion, 0);
                    this.debrisPool = new DebrisPoolFactory(this, activity.debrisTexture, 1);
                } catch (IOException e) {
                    Debug.e(e);
                }
                try {
                    this.emptySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "mfx/empty.ogg");
                    // Level 2 sounds come from the 10 folder.
                    this.shotSoundEffect = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "10/shot_1.ogg");
                    this.reloadSound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "10/reload_1_1.ogg");
                    this.reloadSound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "10/reload_1_2.ogg");
                    emptySound1 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty1.ogg");
                    emptySound2 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty2.ogg");
                    emptySound3 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty3.ogg");
                    emptySound4 = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sg_1/empty4.ogg");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                // Base loading runs after the default-branch fields are set.
                super.loadTextures();
                break;
        }
    }

    /**
     * Turns the hammer back to rotation 0 over 0.05 starting from whatever angle it has now,
     * resets the camera to (0, 0, cameraWidth, cameraHeight) and stops vibration. The same steps
     * repeat per level, only the hammer cast changes.
     */
    @Override
    public void onInit() {
        switch(levelType) {
            case(0):
            // Valid only because the level 0 constructor branch built a PressSprite.
            PressSprite hammerSprite = (PressSprite) this.hammerSprite;
            RotationModifier recoilModifier = this.recoilModifier;

            // Unregistering first keeps the shared modifier registered on the hammer at most once,
            // and stops a recoil from fireShot that is still running.
            hammerSprite.unregisterEntityModifier(recoilModifier);

            // Rotate the hammer back to rest
            float recoilDuration = 0.05f;
            float currentRotation = hammerSprite.getRotation();
            float recoilRotation = 0f;

            // Starts from the current angle, so there is no jump. Example: a hammer caught at -6
            // mid-recoil goes -6 to 0 in 0.05.
            recoilModifier.reset(recoilDuration, currentRotation, recoilRotation);

            hammerSprite.registerEntityModifier(recoilModifier);
            // Restores the camera to the full scene size at the origin.
            activity.camera.set(0f, 0f, cameraWidth, cameraHeight);
            this.stopVibration();
        break;
            case (1):
                // Valid only for the level 1 constructor branch, which built ActionPadSprite.
                ActionPadSprite hammerSprite2 = (ActionPadSprite) this.hammerSprite;
                RotationModifier recoilModifier2 = this.recoilModifier;

                hammerSprite2.unregisterEntityModifier(recoilModifier2);

                // Rotate the hammer back to rest
                float recoilDuration2 = 0.05f;
                float currentRotation2 = hammerSprite2.getRotation();
                float recoilRotation2 = 0f;

                // Same return to 0 over 0.05 from the current angle.
                recoilModifier2.reset(recoilDuration2, currentRotation2, recoilRotation2);

                hammerSprite2.registerEntityModifier(recoilModifier2);
                // Camera reset and vibration stop, as in level 0.
                activity.camera.set(0f, 0f, cameraWidth, cameraHeight);
                this.stopVibration();
        break;
            default:
                // Level 2 path. The cast holds only for the hammer the level 2 constructor branch
                // built.
                PressButtonSprite2 hammerSprite3 = (PressButtonSprite2) this.hammerSprite;
                RotationModifier recoilModifier3 = this.recoilModifier;

                hammerSprite3.unregisterEntityModifier(recoilModifier3);

                // Rotate the hammer back to rest
                float recoilDuration3 = 0.05f;
                float currentRotation3 = hammerSprite3.getRotation();
                float recoilRotation3 = 0f;

                // Level 2's fireShot turns the hammer to -7, so this brings it from about -7 back
                // to 0.
                recoilModifier3.reset(recoilDuration3, currentRotation3, recoilRotation3);

                hammerSprite3.registerEntityModifier(recoilModifier3);
                activity.camera.set(0f, 0f, cameraWidth, cameraHeight);
                this.stopVibration();
                break;
        }
    }

    /**
     * Releases the seven textures and eight sounds and clears their fields. Each branch is
     * identical, and each calls the base implementation afterward.
     */
    @Override
    public void unloadResources()
    {
        switch(levelType) {
            case(0):
            // Everything sits in a single try. A field left null by a failed load is skipped. If
            // one unload or release throws, the calls after it are skipped. The exception is
            // only logged.
            try {
                // The null checks let this run after a partial loadTextures or a second time,
                // since the fields are cleared below.
                if (this.mainTexture != null) this.mainTexture.unload();
                if (this.backTexture != null) this.backTexture.unload();
                if (this.frontTexture != null) this.frontTexture.unload();
                if (this.spriteTexture != null) this.spriteTexture.unload();
                if (this.gunTexture != null) this.gunTexture.unload();
                if (this.handTexture != null) this.handTexture.unload();
                if (this.smokeTexture != null) this.smokeTexture.unload();

                // Cleared after unloading, so a repeated call finds null and skips.
                this.mainTexture = null;
                this.backTexture = null;
                this.frontTexture = null;
                this.spriteTexture = null;
                this.gunTexture = null;
                this.handTexture = null;
                this.smokeTexture = null;

                // Regions are cleared too, since they point into the textures just unloaded.
                this.mainRegion = null;
                this.backRegion = null;
                this.frontRegion = null;
                this.spriteRegion = null;
                this.gunRegion = null;
                this.handRegion = null;
                this.smokeRegion = null;

                // Each sound is released, then its field is set to null, so fireShot's null checks
                // skip it from then on.
                if (this.emptySound != null) this.emptySound.release();
                this.emptySound = null;
                if (this.reloadSound1 != null) this.reloadSound1.release();
                this.reloadSound1 = null;
                if (this.reloadSound2 != null) this.reloadSound2.release();
                this.reloadSound2 = null;
                if (this.shotSoundEffect != null) this.shotSoundEffect.release();
                this.shotSoundEffect = null;

                if (this.emptySound1 != null) this.emptySound1.release();
                this.emptySound1 = null;
                if (this.emptySound2 != null) this.emptySound2.release();
                this.emptySound2 = null;
                if (this.emptySound3 != null) this.emptySound3.release();
                this.emptySound3 = null;
                if (this.emptySound4 != null) this.emptySound4.release();
                this.emptySound4 = null;

            } catch (final Exception e) {
                Debug.e(e);
            }
            // Sits outside the try, so the base cleanup runs even if an unload above threw.
            super.unloadResources();
            break;
            case 1:
                try {
                    // Level 1 clears the same fields in the same order as level 0.
                    if (this.mainTexture != null) this.mainTexture.unload();
                    if (this.backTexture != null) this.backTexture.unload();
                    if (this.frontTexture != null) this.frontTexture.unload();
                    if (this.spriteTexture != null) this.spriteTexture.unload();
                    if (this.gunTexture != null) this.gunTexture.unload();
                    if (this.handTexture != null) this.handTexture.unload();
                    if (this.smokeTexture != null) this.smokeTexture.unload();

                    this.mainTexture = null;
                    this.backTexture = null;
                    this.frontTexture = null;
                    this.spriteTexture = null;
                    this.gunTexture = null;
                    this.handTexture = null;
                    this.smokeTexture = null;

                    this.mainRegion = null;
                    this.backRegion = null;
                    this.frontRegion = null;
                    this.spriteRegion = null;
                    this.gunRegion = null;
                    this.handRegion = null;
                    this.smokeRegion = null;

                    if (this.emptySound != null) this.emptySound.release();
                    this.emptySound = null;
                    if (this.reloadSound1 != null) this.reloadSound1.release();
                    this.reloadSound1 = null;
                    if (this.reloadSound2 != null) this.reloadSound2.release();
                    this.reloadSound2 = null;
                    if (this.shotSoundEffect != null) this.shotSoundEffect.release();
                    this.shotSoundEffect = null;

                    if (this.emptySound1 != null) this.emptySound1.release();
                    this.emptySound1 = null;
                    if (this.emptySound2 != null) this.emptySound2.release();
                    this.emptySound2 = null;
                    if (this.emptySound3 != null) this.emptySound3.release();
                    this.emptySound3 = null;
                    if (this.emptySound4 != null) this.emptySound4.release();
                    this.emptySound4 = null;

                } catch (final Exception e) {
                    Debug.e(e);
                }
                // Base cleanup for level 1, outside the try.
                super.unloadResources();
                break;
            default:
                try {
                    // Default branch: same sequence for level 2 and any other value.
                    if (this.mainTexture != null) this.mainTexture.unload();
                    if (this.backTexture != null) this.backTexture.unload();
                    if (this.frontTexture != null) this.frontTexture.unload();
                    if (this.spriteTexture != null) this.spriteTexture.unload();
                    if (this.gunTexture != null) this.gunTexture.unload();
                    if (this.handTexture != null) this.handTexture.unload();
                    if (this.smokeTexture != null) this.smokeTexture.unload();

                    this.mainTexture = null;
                    this.backTexture = null;
                    this.frontTexture = null;
                    this.spriteTexture = null;
                    this.gunTexture = null;
                    this.handTexture = null;
                    this.smokeTexture = null;

                    this.mainRegion = null;
                    this.backRegion = null;
                    this.frontRegion = null;
                    this.spriteRegion = null;
                    this.gunRegion = null;
                    this.handRegion = null;
                    this.smokeRegion = null;

                    if (this.emptySound != null) this.emptySound.release();
                    this.emptySound = null;
                    if (this.reloadSound1 != null) this.reloadSound1.release();
                    this.reloadSound1 = null;
                    if (this.reloadSound2 != null) this.reloadSound2.release();
                    this.reloadSound2 = null;
                    if (this.shotSoundEffect != null) this.shotSoundEffect.release();
                    this.shotSoundEffect = null;

                    if (this.emptySound1 != null) this.emptySound1.release();
                    this.emptySound1 = null;
                    if (this.emptySound2 != null) this.emptySound2.release();
                    this.emptySound2 = null;
                    if (this.emptySound3 != null) this.emptySound3.release();
                    this.emptySound3 = null;
                    if (this.emptySound4 != null) this.emptySound4.release();
                    this.emptySound4 = null;

                } catch (final Exception e) {
                    Debug.e(e);
                }
                // Base cleanup for the default branch, outside the try.
                super.unloadResources();
                break;
        }
    }

    /**
     * The hammer recoil runs on every call. Only the armed-and-not-reloading path fires: it plays
     * the shot sound, restarts the hidden-sprite timers, throws debris (plus a casing and a barrel
     * slide in levels 0 and 1), clears triggerPending and shotCounter and may vibrate. The unarmed
     * path only plays emptySound.
     */
    public void fireShot() {
        switch(levelType) {
            case(0):
                // Hammer recoil
                PressSprite hammer = (PressSprite) hammerSprite;
                RotationModifier recoil = recoilModifier;

                // Unregistering before the reset restarts the recoil cleanly on rapid taps and
                // keeps a single registration.
                hammer.unregisterEntityModifier(recoil);

                float recoilDuration = 0.05f;
                float currentRotation = hammer.getRotation();
                float recoilRotation = -10f;

                // Turns from the current angle to -10 over 0.05. Example: a hammer at 0 reaches
                // -10, and onInit later returns it to 0.
                recoil.reset(recoilDuration, currentRotation, recoilRotation);

                hammer.registerEntityModifier(recoil);

        // Fire only when armed and not reloading
        if (triggerPending && !reloading) {
            // These casts hold only for level 0, whose constructor branch built PhaseModifier2 and
            // DitheredSprite.
            PhaseModifier2 movSlide = (PhaseModifier2) slideModifier;
            PhaseModifier2 casingMov = (PhaseModifier2) casingModifier;
            DitheredSprite barrel = (DitheredSprite) barrelSprite;
            PhaseModifier2 barrelMov = (PhaseModifier2) barrelSlideModifier;

            // The barrel slide restarts from barrelStartX each shot, not from where an unfinished
            // slide left it: X start to start + 70 over recoilStep, Y unchanged.
            barrel.unregisterEntityModifier(barrelMov);
            barrelMov.reset(recoilStep, barrelStartX, barrelEndX, barrelStartY, barrelEndY);
            barrel.registerEntityModifier(barrelMov);

            // Play shot sound
            if (shotSoundEffect != null) {
                shotSoundEffect.play();
            }

            // === Infinity mode logic ===
            if (activity.infinityBullets) {
                // Both the infinity path and the normal path disarm the trigger. The infinity path
                // also starts the first hidden sprite's modifier.
                triggerPending = false;

                // Start the modifier on the hidden first sprite
                movSlide.reset(slideDuration, -100, -200, 1000, 1000);
                flashSprite.registerEntityModifier(movSlide);
            } else {
                triggerPending = false;
            }

            // Restart the modifier on the hidden second sprite
            flashSprite2.unregisterEntityModifier(casingMov);
            // Restarted on every shot over kickDuration (0.05) with the same values. It is
            // unregistered first, so overlapping shots keep one registration.
            casingMov.reset(kickDuration, -100, -200, 1000, 1000);
            flashSprite2.registerEntityModifier(casingMov);

            //Casing effect
            CartridgeSprite bumper = (CartridgeSprite) ((SpritePool5) bulletPool).obtainPoolItem();
            // The random source is reached through the pooled sprite's owner, not through this
            // scene's activity field.
            MainActivity bumperActivity = bumper.owner.activity;
            float angle = -105f + bumperActivity.random.nextInt(31); // -105 ~ -75
            bumper.setRotation(angle);

            // endX = 465 + nextInt(101), range 465 to 565. Example: a draw of 40 gives 505.
            float endX = 465f + (float) bumperActivity.random.nextInt(101);

            bumper.unregisterEntityModifier(bumper.child);
            // The casing's duration comes from bumper.scale. Its values are 440 to endX, then 155
            // to -54.
            bumper.child.reset(bumper.scale, 440, endX, 155, -54);
            bumper.registerEntityModifier(bumper.child);

            // --- DEBRIS ---
            for (int i = 0; i < 5; i++) {
                // Five debris pieces per shot, each taken from the pool, so sprites are reused
                // rather than created.
                PoolSprite d = (PoolSprite) ((SpritePool5) debrisPool).obtainPoolItem();
                d.setRotation(d.owner.activity.random.nextInt(51) - 25); // -25 to +25

                // Scale starts at 0.5 plus GameUtils.randomRange(0.5).
                d.setScale(0.5f + GameUtils.randomRange(0.5f));

                d.unregisterEntityModifier(d.moveModifier);
                d.unregisterEntityModifier(d.alphaModifier);

                // targetScale is used as the duration of both debris modifiers below, not as a
                // scale.
                d.targetScale = 0.1f + GameUtils.randomRange(0.2f);

                // Values: -35, then -65 + nextInt(61) (range -65 to -5), then 110, then 50 -
                // nextInt(26) (range 25 to 50). Example: draws of 30 and 10 give -35 to -35 and
                // 110 to 40.
                d.moveModifier.reset(
                        d.targetScale,
                        -40 + 5,
                        -90 + 25 + (float) (d.owner.activity.random.nextInt(61)),
                        100 + 10,
                        50 - d.owner.activity.random.nextInt(26)
                );

                d.registerEntityModifier(d.moveModifier);

                // The second modifier runs 0.5 to 0 over the same targetScale time, so it ends
                // together with the move.
                d.alphaModifier.reset(d.targetScale, 0.5f, 0);
                d.registerEntityModifier(d.alphaModifier);
            }

            // Reset shot count
            shotCounter = 0;

            // Level 0 passes 90L to vibrate, only when activity.vibrationEnabled is on.
            if (activity.vibrationEnabled)
                vibrate(90L);
        } else {
            // Play empty click sound
            if (emptySound != null) {
                // Unarmed or reloading: only the click plays. The hammer has already turned above.
                emptySound.play();
            }
        }
        break;
        // Level 1 follows the same steps as level 0 with its own classes: ScreenMoveModifier,
        // DitheredRegionSprite, EntityPool, GunPartSprite and PopupSprite.
        case(1):
            // Cast valid only for ActionPadSprite, the level 1 hammer.
            ActionPadSprite hammer2 = (ActionPadSprite) hammerSprite;
            RotationModifier recoil2 = recoilModifier;

            hammer2.unregisterEntityModifier(recoil2);

            float recoilDuration2 = 0.05f;
            float currentRotation2 = hammer2.getRotation();
            float recoilRotation2 = -7f;

            // Level 1 turns from the current angle to -7 over 0.05, a smaller kick than level 0's
            // -10.
            recoil2.reset(recoilDuration2, currentRotation2, recoilRotation2);

            hammer2.registerEntityModifier(recoil2);

            // Fire only when armed and not reloading
            if (triggerPending && !reloading) {
                // These casts hold only because the level 1 constructor branch built ScreenMoveModifier
                // and DitheredRegionSprite.
                ScreenMoveModifier movSlide = (ScreenMoveModifier) slideModifier;
                ScreenMoveModifier casingMov = (ScreenMoveModifier) casingModifier;
                DitheredRegionSprite barrel = (DitheredRegionSprite) barrelSprite;
                ScreenMoveModifier barrelMov = (ScreenMoveModifier) barrelSlideModifier;

                barrel.unregisterEntityModifier(barrelMov);
                // Example: a barrel at X 600 slides to 670 over recoilStep (about 0.04), with Y
                // unchanged.
                barrelMov.reset(recoilStep, barrelStartX, barrelEndX, barrelStartY, barrelEndY);
                barrel.registerEntityModifier(barrelMov);

                // Play shot sound
                if (shotSoundEffect != null) {
                    shotSoundEffect.play();
                }

                // === Infinity mode logic ===
                if (activity.infinityBullets) {
                    // Both paths clear triggerPending. The infinity path also starts
                    // ScreenMoveModifier index 2 on the hidden flashSprite.
                    triggerPending = false;

                    // Start the modifier on the hidden first sprite
                    movSlide.reset(slideDuration, -100, -200, 1000, 1000);
                    flashSprite.registerEntityModifier(movSlide);
                } else {
                    triggerPending = false;
                }

                // Restart the modifier on the hidden second sprite
                flashSprite2.unregisterEntityModifier(casingMov);
                // The second hidden sprite's modifier restarts each shot over kickDuration with
                // the same -100/-200 and 1000/1000 values.
                casingMov.reset(kickDuration, -100, -200, 1000, 1000);
                flashSprite2.registerEntityModifier(casingMov);

                //Casing effect
                GunPartSprite bumper = (GunPartSprite) ((EntityPool) bulletPool).obtainPoolItem();
                // Level 1 casing sprites reach the activity through their scene field.
                MainActivity bumperActivity = bumper.scene.activity;
                float angle = -105f + bumperActivity.random.nextInt(31); // -105 ~ -75
                bumper.setRotation(angle);

                // endX = 541 + nextInt(101), range 541 to 641. Example: a draw of 0 gives 541.
                float endX = 541f + (float) bumperActivity.random.nextInt(101);

                bumper.unregisterEntityModifier(bumper.effect);
                // Duration comes from bumper.scale. Values are 511 to endX, then 155 to -54,
                // further right than level 0's 440 start.
                bumper.effect.reset(bumper.scale, 511, endX, 155, -54);
                bumper.registerEntityModifier(bumper.effect);

                // --- DEBRIS ---
                for (int i = 0; i < 5; i++) {
                    // Level 1 debris is PopupSprite. Its scaleModifier carries the move, and
                    // moveSpeed is the time given to both of its modifiers.
                    PopupSprite d = (PopupSprite) ((EntityPool) debrisPool).obtainPoolItem();
                    d.setRotation(d.scene.activity.random.nextInt(51) - 25); // -25 to +25

                    d.setScale(0.5f + GameUtils.randomRange(0.5f));

                    d.unregisterEntityModifier(d.scaleModifier);
                    d.unregisterEntityModifier(d.rotateModifier);

                    // Range starts at 0.1, plus GameUtils.randomRange(0.2).
                    d.moveSpeed = 0.1f + GameUtils.randomRange(0.2f);

                    // Values: -15, then -45 + nextInt(61) (range -45 to 15), then 110, then 50 -
                    // nextInt(26) (range 25 to 50). Example: draws of 60 and 25 give -15 to 15 and
                    // 110 to 25.
                    d.scaleModifier.reset(
                            d.moveSpeed,
                            -15,
                            -50 + 5 + (float) (d.scene.activity.random.nextInt(61)),
                            100 + 10,
                            50 - d.scene.activity.random.nextInt(26)
                    );

                    d.registerEntityModifier(d.scaleModifier);

                    // Runs 0.5 to 0 over the same moveSpeed, so both modifiers finish together.
                    d.rotateModifier.reset(d.moveSpeed, 0.5f, 0);
                    d.registerEntityModifier(d.rotateModifier);
                }

                // Reset shot count
                shotCounter = 0;

                // Level 1 passes 80L to vibrate when vibration is enabled.
                if (activity.vibrationEnabled)
                    vibrate(80L);
            } else {
                // Play empty click sound
                if (emptySound != null) {
                    // Unarmed or reloading: only the empty click plays.
                    emptySound.play();
                }
            }
            break;
        default:
            // Serves level 2. The cast holds only for the PressButtonSprite2 that branch built.
            PressButtonSprite2 hammer3 = (PressButtonSprite2) hammerSprite;
            RotationModifier recoil3 = recoilModifier;

            hammer3.unregisterEntityModifier(recoil3);

            float recoilDuration3 = 0.05f;
            float currentRotation3 = hammer3.getRotation();
            float recoilRotation3 = -7f;

            // Turns to -7 over 0.05 from the current angle, the same angle as level 1.
            recoil3.reset(recoilDuration3, currentRotation3, recoilRotation3);

            hammer3.registerEntityModifier(recoil3);

            // Fire only when armed and not reloading
            if (triggerPending && !reloading) {
                // Only the two hidden-sprite modifiers are cast here. They must be SceneMoveModifier,
                // as built by the level 2 constructor branch.
                SceneMoveModifier movSlide = (SceneMoveModifier) slideModifier;
                // Level 2 skips the barrel slide and the casing, so barrelSprite and bulletPool
                // are not touched here.
                SceneMoveModifier casingMov = (SceneMoveModifier) casingModifier;

                // Play shot sound
                if (shotSoundEffect != null) {
                    // Played only when the sound loaded. loadTextures leaves the field null on
                    // failure.
                    shotSoundEffect.play();
                }

                // === Infinity mode logic ===
                if (activity.infinityBullets) {
                    // Both paths clear triggerPending. Infinity mode also starts the first hidden
                    // sprite's modifier with index 2.
                    triggerPending = false;

                    // Start the modifier on the hidden first sprite
                    movSlide.reset(slideDuration, -100, -200, 1000, 1000);
                    flashSprite.registerEntityModifier(movSlide);
                } else {
                    triggerPending = false;
                }

                // Restart the modifier on the hidden second sprite
                flashSprite2.unregisterEntityModifier(casingMov);
                // Restarted every shot over kickDuration after unregistering, so repeated shots
                // keep one registration.
                casingMov.reset(kickDuration, -100, -200, 1000, 1000);
                flashSprite2.registerEntityModifier(casingMov);

                // --- DEBRIS ---
                for (int i = 0; i < 9; i++) {
                    // Level 2 throws nine debris pieces per shot instead of five, all taken from
                    // DebrisPoolFactory.
                    EnemySprite d = (EnemySprite) ((DebrisPoolFactory) debrisPool).obtainPoolItem();
                    d.setRotation(d.layer.activity.random.nextInt(51) - 25); // -25 to +25

                    d.setScale(0.5f + GameUtils.randomRange(0.5f));

                    d.unregisterEntityModifier(d.bar);
                    d.unregisterEntityModifier(d.arrow);

                    // scaleFactor serves as the duration of both modifiers: 0.1 plus
                    // GameUtils.randomRange(0.2).
                    d.scaleFactor = 0.1f + GameUtils.randomRange(0.2f);

                    // Values: -55, then -85 + nextInt(61) (range -85 to -25), then 130, then 50 -
                    // nextInt(26) (range 25 to 50). Example: draws of 20 and 5 give -55 to -65 and
                    // 130 to 45.
                    d.bar.reset(
                            d.scaleFactor,
                            -55,
                            -95 + 10 + (float) (d.layer.activity.random.nextInt(61)),
                            100 + 30,
                            50 - d.layer.activity.random.nextInt(26)
                    );

                    d.registerEntityModifier(d.bar);

                    // Runs 0.5 to 0 over the same scaleFactor, so it ends with the move.
                    d.arrow.reset(d.scaleFactor, 0.5f, 0);
                    d.registerEntityModifier(d.arrow);
                }

                // Reset shot count
                shotCounter = 0;

                // Level 2 passes 120L to vibrate, the largest of the three levels.
                if (activity.vibrationEnabled)
                    vibrate(120L);
            } else {
                // Play empty click sound
                if (emptySound != null) {
                    // Unarmed or reloading: only the click plays, and shotCounter keeps its value.
                    emptySound.play();
                }
            }
            break;
    }
    }
}
