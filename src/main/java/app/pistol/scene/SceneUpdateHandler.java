/*
 * Runs the per-frame logic of one game or menu scene, chosen by the kind given at construction.
 * onUpdate switches on kind, casts target to the matching scene class, and reads and writes that
 * scene's fields directly, so all state lives on the scene. Several kinds share a pattern. One is
 * a trigger loop that fires at most once per interval by fire mode and plays an empty sound once
 * when out of ammo. Another keeps one sprite a fixed gap left of another. A third is a timed
 * explosion sequence (countdown, particle burst and fades, camera shake, layout reset) used by
 * kinds 4, 11 and 12. Millisecond throttles use System.currentTimeMillis, while countdowns
 * subtract the frame delta in seconds.
 */
package app.pistol.scene;

import app.game.scene.DitherSprite;
import app.game.scene.DitheredFrame;
import app.game.scene.EmitterSprite;
import app.game.scene.FadeModifier;
import app.game.scene.FadeModifier2;
import app.game.scene.FlashSprite;
import app.game.scene.GameLevel;
import app.game.scene.GlowSprite;
import app.game.scene.ScaleRecycleModifier;
import app.game.scene.ShootScene;
import app.game.scene.SparkSprite;
import app.menu.BaseScene;
import app.util.GameUtils;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;

public final class SceneUpdateHandler implements IUpdateHandler {
    // Selects which scene's per-frame logic this handler runs.
    public final int kind;
    /**
     * Scene whose fields every branch reads and writes. Each branch casts it to the class its kind
     * expects: GameScene9 for 0, MenuScene for 3, GameLevel for 12, ShootScene for any kind above
     * 12 or below 0, and so on. A mismatched pair therefore throws ClassCastException on the first
     * update.
     */
    public final BaseScene target;

/**
 * Changes neither this handler nor the scene. The timers and phases the branches use live on the
 * target and keep their values across a reset.
 */
@Override
public final void reset() {
        int kind = this.kind;
    }

    /**
     * Both arguments are fixed for the handler's lifetime, so running another scene's logic needs
     * a new handler.
     */
    public SceneUpdateHandler(BaseScene target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    private final void stubStep1() {

    }

    private final void stubStep2() {

    }

    private final void stubStep3() {

    }

    private final void stubStep4() {

    }

    private final void stubStep5() {

    }

    private final void stubStep6() {

    }

    private final void stubStep7() {

    }

    private final void stubStep8() {

    }

    private final void stubStep9() {

    }

    private final void stubStep10() {

    }

    private final void stubStep11() {

    }

    private final void stubStep12() {

    }

    private final void stubStep13() {

    }

    private final void stubStep14() {


    }

    /**
     * Explosion sequence for a GameLevel, run by kind 12. Phase 3 counts delay down; when it runs
     * out, it hides the panel, launches a particle burst, starts two fades, arms 40 camera-shake
     * steps and a 5 s timer, then moves to phase 4. Phase 4 shakes the camera while steps remain
     * and restores it once. When the timer ends it returns to phase 1 with the layout reset and
     * delay rearmed at 4.5 s. Any other phase value does nothing here.
     */
    private final void updateState(float deltaTimeSec) {
        GameLevel level = (GameLevel) target;
        int phase = level.phase;
        // Decrement and test happen in one step. With delay 4.5 and frames of 0.016 s, the burst
        // fires on about the 282nd frame, and only once, because phase leaves 3 at that moment.
        if (phase == 3) {
            if ((level.delay -= deltaTimeSec) <= 0.0f) {
                level.phase = phase + 1;
                Entity topPanel = level.foregroundSprite;
                Entity rightIcon = level.backdrop;
                AlphaModifier moveOut = level.fadeOut;
                AlphaModifier stats = level.fadeIn;
                DitherSprite panel = level.panel;
                // The panel is hidden first; the particles below still take their start point from
                // its centre, which getX and getY give while it is invisible.
                panel.setVisible(false);
                // Ten flash sprites drawn from glowPool fly outward from the panel centre in
                // random directions, each to a point 200 units away.
                for (int particleCount = 0; particleCount < 10; particleCount++) {
                    FlashSprite flashSprite = level.glowPool.obtainPoolItem();
                    float x = panel.getX() + panel.getWidth() / 2.0f;
                    float floatOffset = panel.getY() + panel.getHeight() / 2.0f;
                    flashSprite.setRotation(flashSprite.scene.activity.random.nextInt(360));
                    flashSprite.setScale(GameUtils.randomFloat(0.2f) + 0.8f);
                    RecycleModifier moveModifier = flashSprite.timer;
                    // Each pooled sprite reuses its own modifiers, so they are unregistered before
                    // reset and registered again. This keeps a modifier still running from an
                    // earlier burst from being registered twice.
                    flashSprite.unregisterEntityModifier(moveModifier);
                    FadeModifier fm = flashSprite.fadeIn;
                    flashSprite.unregisterEntityModifier(fm);
                    // The flight lasts 4.0 s plus GameUtils.randomFloat(0.5), and the same value
                    // sets the fade length below.
                    flashSprite.duration = GameUtils.randomFloat(0.5f) + 4.0f;
                    // The degree angle is randomInt(360) minus 180 and is converted to radians
                    // before cos and sin. For a draw of 90 the angle is -90, cos is 0 and sin is
                    // -1, so the target is (x, floatOffset - 200).
                    float angle = GameUtils.randomInt(360) + -180.0f;
                    double radius = 200.0f;
                    double radians = angle * 3.141592653589793 / 180.0;
                    double offsetX = Math.cos(radians) * radius;
                    float targetY = (float) (Math.sin(radians) * radius + floatOffset);
                    // Start and end points are shifted by half the sprite size, so the sprite's
                    // centre, not its top-left corner, travels from the panel centre to the
                    // target.
                    moveModifier.reset(flashSprite.duration, x - flashSprite.getWidth() / 2.0f,
                            (float) (offsetX + x) - flashSprite.getWidth() / 2.0f,
                            floatOffset - flashSprite.getHeight() / 2.0f, targetY - flashSprite.getHeight() / 2.0f);
                    flashSprite.registerEntityModifier(moveModifier);
                    // The fade restarts with half the flight duration and the values 0 and 0.7, so
                    // it completes halfway through the move.
                    fm.reset(flashSprite.duration / 2.0f, 0.0f, 0.7f);
                    flashSprite.registerEntityModifier(fm);
                }
                // 75 sparks start near the panel centre, each axis jittered by
                // GameUtils.randomSignedFloat(100), and fly outward while shrinking.
                for (int particleCount = 0; particleCount < 75; particleCount++) {
                    SparkSprite coinSprite = level.sparkPool.obtainPoolItem();
                    float x = panel.getX() + panel.getWidth() / 2.0f;
                    x = GameUtils.randomSignedFloat(100.0f) + x;
                    float floatOffset = panel.getY() + panel.getHeight() / 2.0f;
                    floatOffset = GameUtils.randomSignedFloat(100.0f) + floatOffset;
                    coinSprite.setRotation(coinSprite.scene.activity.random.nextInt(360));
                    coinSprite.setScale(GameUtils.randomFloat(0.5f) + 0.7f);
                    // speed serves as the duration of both the shrink and the move, so a spark
                    // reaches zero scale just as it arrives.
                    coinSprite.speed = GameUtils.randomSignedFloat(1.0f) + 3.5f;
                    coinSprite.setPosition(x, floatOffset);
                    ScaleRecycleModifier trail = coinSprite.trail;
                    coinSprite.unregisterEntityModifier(trail);
                    // The trail scales from the sprite's current scale down to 0 on both axes.
                    // setScale above must run first, or the shrink would start from whatever scale
                    // the pooled sprite last had.
                    trail.reset(coinSprite.speed, coinSprite.getScaleX(), 0.0f, coinSprite.getScaleY(), 0.0f);
                    coinSprite.registerEntityModifier(trail);
                    // alpha comes from randomFloat(360) and is given straight to Math.cos and
                    // Math.sin, which read it as radians. distance is 300 plus randomInt(600).
                    float alpha = GameUtils.randomFloat(360.0f);
                    double distance = (float) (GameUtils.randomInt(600) + 300);
                    double angle = alpha;
                    double cos = Math.cos(angle);
                    float offsetY = (float) (Math.sin(angle) * distance);
                    MoveModifier mover = coinSprite.travel;
                    coinSprite.unregisterEntityModifier(mover);
                    // MoveModifier takes duration, then start and end x, then start and end y; the
                    // spark travels distance units from its jittered start.
                    mover.reset(coinSprite.speed, x, x + (float) (cos * distance), floatOffset, floatOffset + offsetY);
                    coinSprite.registerEntityModifier(mover);
                }
                // rightIcon (backdrop) fades from 1 to 0 over 0.8 s and topPanel
                // (foregroundSprite) over 0.35 s. AlphaModifier is reset with duration, start
                // alpha and end alpha.
                rightIcon.unregisterEntityModifier(stats);
                stats.reset(0.8f, 1.0f, 0.0f);
                rightIcon.registerEntityModifier(stats);
                topPanel.unregisterEntityModifier(moveOut);
                moveOut.reset(0.35f, 1.0f, 0.0f);
                topPanel.registerEntityModifier(moveOut);
                // The 40 shake steps are consumed one per throttled tick in phase 4.
                level.pendingCount = 40;
                // Both this vibration and the later camera shake depend on vibrationEnabled.
                if (level.activity.vibrationEnabled) {
                    level.vibrate(450L);
                }
                // baseValue is the 5 s timer that ends phase 4. Playing the sound is skipped when
                // explosionSound is null.
                level.baseValue = 5.0f;
                Sound explosionSound = level.explosionSound;
                if (explosionSound != null) {
                    explosionSound.play();
                }
            }
        } else if (phase == 4) {
            // Phase 4 mixes two clocks. Shake steps are throttled in wall-clock milliseconds,
            // while baseValue counts down in frame seconds, so the shake can end before or after
            // the timer depending on endTime.
            long times = System.currentTimeMillis();
            int pendingCount = level.pendingCount;
            if (pendingCount > 0) {
                // A step runs only when more than endTime ms have passed since startTime. With
                // endTime 25 each step needs 26 ms or more, so 40 steps take at least 1.04 s.
                if (times - level.startTime > level.endTime) {
                    level.startTime = times;
                    level.pendingCount = pendingCount - 1;
                    MainActivity activity = level.activity;
                    if (activity.vibrationEnabled) {
                        // Shake the camera to a new random offset, different from the previous one
                        int shakeX = activity.random.nextInt(16) - 8;
                        int shakeY = level.activity.random.nextInt(16) - 8;
                        // nextInt(16) - 8 yields -8 to 7. stage and lives hold the previous x and
                        // y offsets, and each loop redraws until the new value differs, so every
                        // step visibly moves the camera.
                        while (shakeX == level.stage) {
                            shakeX = level.activity.random.nextInt(16) - 8;
                        }
                        while (shakeY == level.lives) {
                            shakeY = level.activity.random.nextInt(16) - 8;
                        }
                        Camera camera = level.activity.camera;
                        int cameraWidth = MainActivity.cameraWidth;
                        // camera.set takes left, top, right and bottom, so the view keeps its 800
                        // by 480 size and is shifted by the offsets.
                        camera.set(shakeX, shakeY, 800 + shakeX, 480 + shakeY);
                        level.stage = shakeX;
                        level.lives = shakeY;
                    }
                }
            } else if (pendingCount == 0) {
                // At 0 the camera returns to 0,0 to 800,480 and the count drops to -1. This
                // restore therefore runs once, and neither branch runs again until pendingCount is
                // set anew.
                Camera camera = level.activity.camera;
                int cameraWidth = MainActivity.cameraWidth;
                camera.set(0.0f, 0.0f, 800, 480);
                level.pendingCount--;
            }
            // When the 5 s timer runs out, phase returns to 1 and the panel shows again. The frame
            // and top panel are stopped and put back at their start and end positions with
            // rotation cleared. delay is rearmed at 4.5 s for the next phase 3, and rightIcon
            // flashes.
            if ((level.baseValue -= deltaTimeSec) <= 0.0f) {
                level.phase = 1;
                level.panel.setVisible(true);
                Entity frame = level.frame;
                frame.unregisterEntityModifier(level.moveIn);
                frame.setPosition(level.startX, level.startY);
                Entity mainPanel = level.topPanel;
                float endX = level.endX;
                float endY = level.endY;
                mainPanel.setPosition(endX, endY);
                mainPanel.unregisterEntityModifier(level.stats);
                mainPanel.setRotation(0.0f);
                mainPanel.unregisterEntityModifier(level.moveOut);
                mainPanel.setPosition(endX, endY);
                level.delay = 4.5f;
                Entity rightIcon = level.rightIcon;
                ColorModifier colorModifier = level.colorModifier;
                rightIcon.unregisterEntityModifier(colorModifier);
                // ColorModifier takes a duration and from/to pairs for red, green and blue. Here
                // each channel goes from 0 to 1 in 0.1 s, a quick fade from black to full colour.
                level.colorModifier.reset(0.1f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                rightIcon.registerEntityModifier(colorModifier);
            }
        }
    }

    @Override
    public final void onUpdate(float f) {
        int kind = this.kind;
        BaseScene scene = target;
        // Kinds 0, 1, 5, 6, 7 and the default share one trigger loop on different scene classes.
        // Kinds 2 and 8 align a sprite, 3 is the menu, and 4, 11 and 12 run the explosion
        // sequence. Kind 9 flips the barrel and 10 runs a countdown.
        switch (kind) {
            case 0: {
                // Trigger loop: while firing, a shot needs more than shotIntervalMs since the last
                // one. fireMode 1 fires on every interval. Mode 2 fires only while resetPending is
                // true and then clears it, giving one shot per setting of that flag. With a 100 ms
                // interval and the trigger held for one second, mode 1 fires about nine or ten
                // times.
                if (((GameScene9) scene).firing) {
                    long now = System.currentTimeMillis();
                    if (now - ((GameScene9) scene).lastShotTime > ((GameScene9) scene).shotIntervalMs) {
                        // lastShotTime is stamped before the mode check, so a mode 0 tick, or a
                        // mode 2 tick without the flag, still uses up the interval.
                        if (((GameScene9) scene).shownAmmo > 0) {
                            ((GameScene9) scene).lastShotTime = now;
                            switch (((GameScene9) scene).fireMode) {
                                case 0:
                                    break;
                                case 1:
                                    ((GameScene9) scene).fire();
                                    break;
                                case 2:
                                    if (((GameScene9) scene).resetPending) {
                                        ((GameScene9) scene).fire();
                                        ((GameScene9) scene).resetPending = false;
                                    }
                                    break;
                            }
                        } else {
                            // With no ammo the empty sound plays once, guarded by shotQueued, but
                            // stopFiring runs on every throttled tick while firing stays true.
                            if (!((GameScene9) scene).shotQueued) {
                                ((GameScene9) scene).shotQueued = true;
                                if (((GameScene9) scene).emptySound != null)
                                    ((GameScene9) scene).emptySound.play();
                                MainActivity.logDebug("play empty sound 1");
                            }
                            ((GameScene9) scene).stopFiring();
                        }
                    }
                }
                break;
            }
            case 1: {
                // Same trigger loop for GameScene4. frameInterval is the gap in ms,
                // lastDebugTimestamp the last shot time, shotState the fire mode, and canFire the
                // single-shot flag. ammoSpent keeps the empty sound to one play.
                if (((GameScene4) scene).shotFired) {
                    long current = System.currentTimeMillis();
                    if (current - ((GameScene4) scene).lastDebugTimestamp > ((GameScene4) scene).frameInterval) {
                        if (((GameScene4) scene).ammo > 0) {
                            ((GameScene4) scene).lastDebugTimestamp = current;
                            switch (((GameScene4) scene).shotState) {
                                case 0:
                                    break;
                                case 1:
                                    ((GameScene4) scene).shoot();
                                    break;
                                case 2:
                                    if (((GameScene4) scene).canFire) {
                                        ((GameScene4) scene).shoot();
                                        ((GameScene4) scene).canFire = false;
                                    }
                                    break;
                            }
                        } else {
                            if (!((GameScene4) scene).ammoSpent) {
                                ((GameScene4) scene).ammoSpent = true;
                                if (((GameScene4) scene).emptySound != null)
                                    ((GameScene4) scene).emptySound.play();
                                MainActivity.logDebug("play empty sound 1");
                            }
                            ((GameScene4) scene).stopFiring();
                        }
                    }
                }
                break;
            }
            case 2: {
                // Each frame the shell sprite is placed 20 units left of the reload sprite's left
                // edge, counting its own width. With reloadSprite at x 300 and a shell 40 wide,
                // the shell's x becomes 240; only x changes.
                GameScene8 gs = (GameScene8) scene;
                gs.shellSprite.setX(gs.reloadSprite.getX() - gs.shellSprite.getWidth() - 20.0f);
                break;
            }
            case 3: {
                // Menu branch: currentSpeed eases toward speedLimitHigh while animating and toward
                // speedLimitLow otherwise. frameTime (60 / currentSpeed seconds) spaces the shots,
                // the music pitch follows the speed, and the lever tile advances with it.
                long now = System.currentTimeMillis();
                if (((MenuScene) scene).animating) {
                    // The acceleration step blends 75% of the current speed with 25% of the upper
                    // limit, halved and scaled by f. With currentSpeed 100, speedLimitHigh 200 and
                    // f 0.016, the step is (75 + 50) * 0.5 * 0.016 = 1.0, and the result is then
                    // clamped to the limit.
                    if (((MenuScene) scene).currentSpeed < ((MenuScene) scene).speedLimitHigh) {
                        ((MenuScene) scene).currentSpeed += (((MenuScene) scene).currentSpeed * 0.75f + ((MenuScene) scene).speedLimitHigh * 0.25f) * 0.5f * f;
                        if (((MenuScene) scene).currentSpeed > ((MenuScene) scene).speedLimitHigh) {
                            ((MenuScene) scene).currentSpeed = ((MenuScene) scene).speedLimitHigh;
                        }
                        ((MenuScene) scene).frameTime = 60.0f / ((MenuScene) scene).currentSpeed;

                        // Pitch rises linearly with speed: at speedLimitLow it is 0.65, and each
                        // further speedLimitHigh of speed adds 2. It is applied through the
                        // Android MediaPlayer playback params and skipped when workMusic is null.
                        if (((MenuScene) scene).workMusic != null)
                            ((MenuScene) scene).workMusic.getMediaPlayer().setPlaybackParams(
                                ((MenuScene) scene).workMusic.getMediaPlayer().getPlaybackParams()
                                        .setPitch((((MenuScene) scene).currentSpeed - ((MenuScene) scene).speedLimitLow) / ((MenuScene) scene).speedLimitHigh * 2.0f + 0.65f)
                        );
                    }
                } else {
                    // Deceleration uses the same blend with factor 0.85 instead of 0.5, so speed
                    // falls faster than it rose; the example above gives a step of 1.7. On
                    // reaching speedLimitLow it is clamped there and the music is paused if
                    // playing.
                    if (((MenuScene) scene).currentSpeed > ((MenuScene) scene).speedLimitLow) {
                        ((MenuScene) scene).currentSpeed -= (((MenuScene) scene).currentSpeed * 0.75f + ((MenuScene) scene).speedLimitHigh * 0.25f) * 0.85f * f;
                        if (((MenuScene) scene).currentSpeed < ((MenuScene) scene).speedLimitLow) {
                            ((MenuScene) scene).currentSpeed = ((MenuScene) scene).speedLimitLow;
                            Music workMusic = ((MenuScene) scene).workMusic;
                            if (workMusic != null && workMusic.isPlaying())
                                ((MenuScene) scene).workMusic.pause();
                        }
                        ((MenuScene) scene).frameTime = 60.0f / ((MenuScene) scene).currentSpeed;
                        // Here the pitch is only updated while the music plays, because the clamp
                        // above may just have paused it.
                        if (((MenuScene) scene).workMusic != null && ((MenuScene) scene).workMusic.isPlaying())
                            ((MenuScene) scene).workMusic.getMediaPlayer().setPlaybackParams(
                                ((MenuScene) scene).workMusic.getMediaPlayer().getPlaybackParams()
                                        .setPitch((((MenuScene) scene).currentSpeed - ((MenuScene) scene).speedLimitLow) / ((MenuScene) scene).speedLimitHigh * 2.0f + 0.65f)
                        );
                    }
                }
                // Shots animate only while triggerPressed is true and speed is above speedLimitLow.
                // They repeat every frameTime * 1000 ms.
                if (((MenuScene) scene).triggerPressed) {
                    if (((MenuScene) scene).currentSpeed > ((MenuScene) scene).speedLimitLow) {
                        // frameTime is in seconds, so it is scaled to ms. At a speed of 120,
                        // frameTime is 0.5 s and a shot plays every 500 ms.
                        float ft = (float) (((MenuScene) scene).frameTime * 1000.0f);
                        if (((float) (now - ((MenuScene) scene).lastTouchTime)) >= ft) {
                            ((MenuScene) scene).lastTouchTime = now;
                            // Each shot restarts five animations. These are the hidden body sprite
                            // through leftModifier, three pooled sprites from animatorA, animatorB
                            // and animatorC, and the barrel through rightModifier.
                            Entity newFlash = ((MenuScene) scene).barrelSprite;
                            Entity newBody = ((MenuScene) scene).hiddenSprite;
                            PanelMoveModifier par = ((MenuScene) scene).rightModifier;
                            PanelMoveModifier psa = ((MenuScene) scene).leftModifier;
                            if (((MenuScene) scene).fireSound != null) {
                                ((MenuScene) scene).fireSound.play();
                            }
                            newBody.unregisterEntityModifier(psa);
                            // x goes from -100 to -200 while y stays at 1000; startScale fills the
                            // first argument.
                            psa.reset(((MenuScene) scene).startScale, -100.0f, -200.0f, 1000.0f, 1000.0f);
                            newBody.registerEntityModifier(psa);
                            IndicatorSprite indicatorSprite = ((MenuScene) scene).animatorA.obtainPoolItem();
                            MainActivity mainActivity = indicatorSprite.parentScene.activity;
                            // nextInt(31) gives 0 to 30, so the indicator tilts between -105 and
                            // -75 degrees. It moves from x 570 to an x between 590 and 670, and
                            // from y 250 to -50.
                            float rot = (-105) + mainActivity.random.nextInt(31);
                            indicatorSprite.setRotation(rot);
                            PooledMoveModifier mdm = indicatorSprite.tween;
                            indicatorSprite.unregisterEntityModifier(mdm);
                            mdm.reset(indicatorSprite.scaleFactor, 570, 590 + mainActivity.random.nextInt(81), 250, -50);
                            indicatorSprite.registerEntityModifier(mdm);

                            // The second pooled sprite travels from x 15 to -200 along y 232,
                            // timed by its own scale field.
                            ShellSprite5 newBulletSprite = ((MenuScene) scene).animatorB.obtainPoolItem();
                            PooledMoveModifier pmb = newBulletSprite.child;
                            newBulletSprite.unregisterEntityModifier(pmb);
                            pmb.reset(newBulletSprite.scale, 15, -200, 232, 232);
                            newBulletSprite.registerEntityModifier(pmb);
                            GunBodySprite gmf = ((MenuScene) scene).animatorC.obtainPoolItem();
                            mainActivity = gmf.owner.activity;
                            // Third sprite: it tilts between -15 and 15 degrees and moves from x
                            // -35 to between -55 and -15, and from y 232 to between -30 and -50.
                            // It fades from 0.95 to 0 over the same length as the move.
                            rot = (-15) + mainActivity.random.nextInt(31);
                            gmf.setRotation(rot);
                            PooledMoveModifier pma = gmf.child;
                            gmf.unregisterEntityModifier(pma);
                            AlphaFadeModifier amf = gmf.arm;
                            gmf.unregisterEntityModifier(amf);
                            pma.reset(gmf.scale, -35, -55 + mainActivity.random.nextInt(41), 232, -30 - mainActivity.random.nextInt(21));
                            gmf.registerEntityModifier(pma);
                            amf.reset(gmf.scale, 0.95f, 0.0f);
                            gmf.registerEntityModifier(amf);

                            // The barrel snaps from barrelX, barrelY to barrelTargetX,
                            // barrelTargetY in 0.05 s.
                            newFlash.unregisterEntityModifier(par);
                            par.reset(0.05f, ((MenuScene) scene).barrelX, ((MenuScene) scene).barrelTargetX, ((MenuScene) scene).barrelY, ((MenuScene) scene).barrelTargetY);
                            newFlash.registerEntityModifier(par);

                            if (((MenuScene) scene).activity.vibrationEnabled) {
                                // Vibration has its own throttle: a 30 ms pulse at most once per
                                // frameDelay ms, tracked in elapsedTime, however fast shots come.
                                if (now - ((MenuScene) scene).elapsedTime > ((MenuScene) scene).frameDelay) {
                                    ((MenuScene) scene).vibrate(30L);
                                    ((MenuScene) scene).elapsedTime = now;
                                }
                            }
                        }
                    }
                }
                // Advance the lever animation frame in proportion to the current speed
                if (((MenuScene) scene).currentSpeed > ((MenuScene) scene).speedLimitLow) {
                    ((MenuScene) scene).targetSpeed += ((MenuScene) scene).currentSpeed / 60.0f * 6.0f * 100.0f * f;
                    // targetSpeed gains currentSpeed * 10 * f per frame, since the 60, 6 and 100
                    // reduce to 10. At speed 120 and f 0.016 it gains 19.2. It wraps by 3100 and
                    // maps to a tile by dividing by 100.
                    if (((MenuScene) scene).targetSpeed > 3100.0f)
                        ((MenuScene) scene).targetSpeed -= 3100.0f;
                    int newValue = (int) (((MenuScene) scene).targetSpeed / 100.0f);
                    // The clamp covers a negative targetSpeed and a value of exactly 3100, which
                    // the wrap leaves in place and which maps to tile 31.
                    if (newValue < 0) newValue = 0;
                    else if (newValue > 31) newValue = 31;
                    ((MenuScene) scene).leverSprite.setCurrentTileIndex(newValue);
                }
                break;
            }
            case 4: {
                // Explosion sequence on GameScene6. hitCount is the phase (3 counts down, 4
                // shakes, 0 after reset), rotationSpeed and speed are the two timers, and
                // frameIndex is the shake counter. Camera size comes from the scene's width and
                // height.
                MainActivity activity = ((GameScene6) scene).activity;
                if (((GameScene6) scene).hitCount == 3) {
                    float dt = f;
                    ((GameScene6) scene).rotationSpeed -= dt;
                    // Once rotationSpeed reaches 0, the burst runs once and hitCount moves to 4.
                    if (((GameScene6) scene).rotationSpeed <= 0) {
                        ((GameScene6) scene).hitCount += 1;

                        GameScene6 gs6 = (GameScene6) scene;

                        Entity panel = gs6.overlayPanel;
                        Entity source = gs6.overlayBackdrop;
                        AlphaModifier fadeOut = gs6.fadeOut;
                        AlphaModifier fadeIn = gs6.fadeIn;
                        ProgressSprite progressSprite = gs6.leftBar;

                        progressSprite.setVisible(false);
                        // Ten pooled sprites from leftSwitch radiate 200 units from the leftBar
                        // centre, as in the GameLevel burst. Each lasts 4.0 s plus
                        // randomFloat(0.5), kept in scaleFactor, with a fade over half that time.
                        for (int i = 0; i < 10; i++) {
                            PlayerSprite weaponPanel = gs6.leftSwitch.obtainPoolItem();
                            float cx = progressSprite.getX() + progressSprite.getWidth() / 2;
                            float cy = progressSprite.getY() + progressSprite.getHeight() / 2;

                            int rot = weaponPanel.layer.activity.random.nextInt(360);
                            weaponPanel.setRotation(rot);
                            float scale = GameUtils.randomFloat(0.2f) + 0.8f;
                            weaponPanel.setScale(scale);

                            float duration;
                            PooledMoveModifier mdm = weaponPanel.bar;
                            weaponPanel.unregisterEntityModifier(mdm);
                            FadeOutModifier fo = weaponPanel.leftButton;
                            weaponPanel.unregisterEntityModifier(fo);
                            weaponPanel.scaleFactor = GameUtils.randomFloat(0.5f) + 4.0f;

                            float radius = 200.0f;
                            // randomInt(360) - 180 gives the degree angle. At a draw of 180 the
                            // angle is 0, so the target is (cx + 200, cy).
                            float rnd = GameUtils.randomInt(360);
                            rnd += -180;
                            double ax = radius * Math.cos(rnd * Math.PI / 180);
                            float x = (float) (cx + ax);
                            float y = (float) (Math.sin(rnd * Math.PI / 180) * radius + cy);

                            duration = weaponPanel.scaleFactor;
                            mdm.reset(duration, cx - weaponPanel.getWidth() / 2, x - weaponPanel.getWidth() / 2, cy - weaponPanel.getHeight() / 2, y - weaponPanel.getHeight() / 2);
                            weaponPanel.registerEntityModifier(mdm);

                            duration = weaponPanel.scaleFactor / 2.0f;
                            fo.reset(duration, 0.0f, 0.7f);
                            weaponPanel.registerEntityModifier(fo);
                        }
                        // 80 coins from rightSwitch fly from the bar centre to a distance of 500
                        // plus randomInt(300). Each flight lasts 1.2 s plus randomFloat(0.3), with
                        // a fade from 1 to 0 over the same time.
                        for (int i = 0; i < (int) (20 * 4); i++) {
                            CoinSprite coinSprite = gs6.rightSwitch.obtainPoolItem();
                            float cx = progressSprite.getX() + progressSprite.getWidth() / 2;
                            float cy = progressSprite.getY() + progressSprite.getHeight() / 2;

                            int rot = coinSprite.layer.activity.random.nextInt(360);
                            coinSprite.setRotation(rot);
                            float scale = GameUtils.randomFloat(0.5f) + 0.7f;
                            coinSprite.setScale(scale);

                            float duration;
                            PooledMoveModifier mdm = coinSprite.bar;
                            coinSprite.unregisterEntityModifier(mdm);
                            AlphaFadeModifier amf = coinSprite.arrow;
                            coinSprite.unregisterEntityModifier(amf);
                            coinSprite.scaleFactor = GameUtils.randomFloat(0.3f) + 1.2f;

                            float radius = GameUtils.randomInt(300) + 500.0f;
                            float rnd = GameUtils.randomInt(360);
                            rnd += -180;
                            double ax = radius * Math.cos(rnd * Math.PI / 180);
                            float x = (float) (cx + ax);
                            float y = (float) (Math.sin(rnd * Math.PI / 180) * radius + cy);

                            duration = coinSprite.scaleFactor;
                            mdm.reset(duration, cx - coinSprite.getWidth() / 2, x - coinSprite.getWidth() / 2, cy - coinSprite.getHeight() / 2, y - coinSprite.getHeight() / 2);
                            coinSprite.registerEntityModifier(mdm);

                            duration = coinSprite.scaleFactor;
                            amf.reset(duration, 1.0f, 0.0f);
                            coinSprite.registerEntityModifier(amf);

                            // Each coin starts from the colour parsed from "ffc600", then every
                            // channel is scaled by 1 - color; a draw of 0.25 keeps 75% of each
                            // channel. The first setColor must come first because the second reads
                            // the channels back.
                            float color = GameUtils.randomFloat(0.6f);
                            coinSprite.setColor(GameUtils.parseColor("ffc600"));
                            coinSprite.setColor(coinSprite.getRed() * (1.0f - color), coinSprite.getGreen() * (1.0f - color), coinSprite.getBlue() * (1.0f - color));
                        }

                        // overlayBackdrop fades out over 0.75 s and overlayPanel over 0.3 s.
                        float duration = 0.75f;
                        source.unregisterEntityModifier(fadeIn);
                        fadeIn.reset(duration, 1.0f, 0.0f);
                        source.registerEntityModifier(fadeIn);

                        duration = 0.3f;
                        panel.unregisterEntityModifier(fadeOut);
                        fadeOut.reset(duration, 1.0f, 0.0f);
                        panel.registerEntityModifier(fadeOut);

                        // This arms 40 shake steps, a 700 ms vibration if enabled, and speed as
                        // the 5 s timer for hitCount 4.
                        gs6.frameIndex = (int) (20 * 2);
                        if (activity.vibrationEnabled) {
                            gs6.vibrate(700L);
                        }
                        gs6.speed = 5.0f;
                        if (gs6.explosionSound != null) {
                            gs6.explosionSound.play();
                        }

                    }
                } else if (((GameScene6) scene).hitCount == 4) {
                    long now = System.currentTimeMillis();
                    // Same throttled shake as in the GameLevel sequence: one step per more than
                    // delayMs ms. Offsets of -8 to 7 are redrawn until they differ from state and
                    // phase, which hold the previous x and y.
                    if (((GameScene6) scene).frameIndex > 0) {
                        if (now - ((GameScene6) scene).startTime > ((GameScene6) scene).delayMs) {
                            ((GameScene6) scene).startTime = now;
                            ((GameScene6) scene).frameIndex -= 1;
                            if (activity.vibrationEnabled) {
                                // Shake the camera to a new random offset, different from the previous one
                                int x1 = activity.random.nextInt(16) - 8;
                                int y1 = activity.random.nextInt(16) - 8;
                                while (x1 == ((GameScene6) scene).state) {
                                    x1 = activity.random.nextInt(16) - 8;
                                }
                                while (y1 == ((GameScene6) scene).phase) {
                                    y1 = activity.random.nextInt(16) - 8;
                                }
                                // The view is shifted while keeping the scene's width and height.
                                activity.camera.set(x1, y1, ((GameScene6) scene).width + x1, ((GameScene6) scene).height + y1);
                                ((GameScene6) scene).state = x1;
                                ((GameScene6) scene).phase = y1;
                            }
                        }
                    } else if (((GameScene6) scene).frameIndex == 0) {
                        // At 0 the camera is restored once and frameIndex drops to -1, so this
                        // runs only once.
                        activity.camera.set(0.0f, 0.0f, ((GameScene6) scene).width, ((GameScene6) scene).height);
                        ((GameScene6) scene).frameIndex -= 1;
                    }
                    ((GameScene6) scene).speed -= f;
                    // When speed runs out, hitCount returns to 0 and both bars reappear. The
                    // hinge, right bar and lever are stopped and put back at their start positions
                    // with rotation cleared. rotationSpeed is rearmed at 3.5 s, and BlackSprite
                    // fades from black to full colour over 0.1 s.
                    if (((GameScene6) scene).speed <= 0.0f) {
                        ((GameScene6) scene).hitCount = 0;
                        ((GameScene6) scene).leftBar.setVisible(true);
                        ((GameScene6) scene).sideBar.setVisible(true);
                        Entity install = ((GameScene6) scene).hingeSprite;
                        install.unregisterEntityModifier(((GameScene6) scene).moveA);
                        install.setPosition(((GameScene6) scene).hingeStartX, ((GameScene6) scene).hingeStartY);
                        install = ((GameScene6) scene).rightBar;
                        install.unregisterEntityModifier(((GameScene6) scene).moveB);
                        install.setPosition(((GameScene6) scene).rightBarStartX, ((GameScene6) scene).rightBarStartY);
                        install = ((GameScene6) scene).rotatingLever;
                        install.setPosition(((GameScene6) scene).leverStartX, ((GameScene6) scene).leverStartY);
                        install.unregisterEntityModifier(((GameScene6) scene).updateHandler);
                        install.setRotation(0.0f);
                        install.unregisterEntityModifier(((GameScene6) scene).moveC);
                        install.setPosition(((GameScene6) scene).leverStartX, ((GameScene6) scene).leverStartY);
                        ((GameScene6) scene).rotationSpeed = 3.5f;
                        install = ((GameScene6) scene).BlackSprite;
                        ColorModifier colorFade = ((GameScene6) scene).colorFade;
                        install.unregisterEntityModifier(colorFade);
                        ((GameScene6) scene).colorFade.reset(0.1f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                        install.registerEntityModifier(colorFade);
                    }
                }
                break;
            }
            case 5: {
                // Trigger loop on GameScene10 with the same modes as kind 0. isReady is the
                // single-shot flag and shellPending keeps the empty click to one play. onInit runs
                // on each throttled tick once ammo is 0.
                GameScene10 gs10 = (GameScene10) scene;
                if (gs10.isFiring) {
                    long now = System.currentTimeMillis();
                    if (now - gs10.lastShotTime > gs10.shotIntervalMs) {
                        if (gs10.ammoCount > 0) {
                            gs10.lastShotTime = now;
                            if (gs10.fireMode != 0) {
                                if (gs10.fireMode == 1) {
                                    gs10.fire();
                                } else if (gs10.fireMode == 2) {
                                    if (gs10.isReady) {
                                        gs10.fire();
                                        gs10.isReady = false;
                                    }
                                }
                            }
                        } else {
                            if (!gs10.shellPending) {
                                gs10.shellPending = true;
                                if (gs10.emptyClickSound != null) gs10.emptyClickSound.play();
                            }
                            gs10.onInit();
                        }
                    }
                }
                break;
            }
            case 6: {
                // Trigger loop on GameScene with the same shape. burstIntervalMs spaces shots and
                // idle is the single-shot flag for mode 2. shotQueued limits the empty sound, and
                // onInit runs when out of ammo.
                if (((GameScene) scene).triggerHeld) {
                    long now = System.currentTimeMillis();
                    if (now - ((GameScene) scene).lastShotTime > ((GameScene) scene).burstIntervalMs) {
                        if (((GameScene) scene).ammoCount > 0) {
                            ((GameScene) scene).lastShotTime = now;
                            if (((GameScene) scene).fireMode != 0) {
                                if (((GameScene) scene).fireMode == 1) {
                                    ((GameScene) scene).fire();
                                } else if (((GameScene) scene).fireMode == 2) {
                                    if (((GameScene) scene).idle) {
                                        ((GameScene) scene).fire();
                                        ((GameScene) scene).idle = false;
                                    }
                                }
                            }
                        } else {
                            if (!((GameScene) scene).shotQueued) {
                                ((GameScene) scene).shotQueued = true;
                                if (((GameScene) scene).emptySound != null)
                                    ((GameScene) scene).emptySound.play();
                                MainActivity.logDebug("play empty sound 1");
                            }
                            ((GameScene) scene).onInit();
                        }
                    }
                }
                break;
            }
            case 7: {
                GameScene11 gs11 = (GameScene11) scene;
                // Trigger loop on GameScene11 that also stays idle while slideLocked is true. No
                // shot, empty sound or onInit happens until shooting is true and slideLocked is
                // false.
                if (gs11.shooting && !gs11.slideLocked) {
                    long now = System.currentTimeMillis();
                    if (now - gs11.lastShotTime > gs11.shotInterval) {
                        if (gs11.ammoCount > 0) {
                            gs11.lastShotTime = now;
                            if (gs11.fireMode != 0) {
                                if (gs11.fireMode == 1) {
                                    gs11.shoot();
                                } else if (gs11.fireMode == 2) {
                                    if (gs11.canFire) {
                                        gs11.shoot();
                                        gs11.canFire = false;
                                    }
                                }
                            }
                        } else {
                            if (!gs11.shellEjected) {
                                gs11.shellEjected = true;
                                if (gs11.emptySound != null) gs11.emptySound.play();
                                MainActivity.logDebug("play empty sound 1");
                            }
                            gs11.onInit();
                        }
                    }
                }
                break;
            }
            case 8: {
                // Same alignment as kind 2 on GameScene7. The shell sits 20 units left of the
                // trigger sprite and is recomputed every frame, so it follows the trigger's moves.
                GameScene7 gs7 = (GameScene7) scene;
                gs7.shell.setX(gs7.trigger.getX() - gs7.shell.getWidth() - 20.0f);
                break;
            }
            case 9: {
                // With fireCooldownMs 500 and frameIntervalMs 50, the barrel flips about every 51
                // ms for half a second after lastFireTime. Whichever way up it is when the window
                // closes is where it stays. "chamber rotating" is logged on every frame in that
                // window.
                if (((PistolScene) scene).chamberSpinning) {
                    long now = System.currentTimeMillis();
                    // While within fireCooldownMs of the last shot, the barrel flips vertically
                    // every frameIntervalMs. Once the cooldown has passed, chamberSpinning is
                    // cleared, which stops this branch.
                    if (now - ((PistolScene) scene).lastFireTime < ((PistolScene) scene).fireCooldownMs) {
                        MainActivity.logDebug("chamber rotating");
                        if (now - ((PistolScene) scene).lastFrameTime > ((PistolScene) scene).frameIntervalMs) {
                            MainActivity.logDebug("chamber flip");
                            ((PistolScene) scene).lastFrameTime = now;
                            if (((PistolScene) scene).barrelSprite.isFlippedVertical())
                                ((PistolScene) scene).barrelSprite.setFlippedVertical(false);
                            else ((PistolScene) scene).barrelSprite.setFlippedVertical(true);
                        }
                    } else {
                        ((PistolScene) scene).chamberSpinning = false;
                    }
                }
                break;
            }
            case 10: {
                ((LevelSelectScene) scene).countdown -= f;
                ((LevelSelectScene) scene).activity.fingerAlpha -= f;
                // countdown and activity.fingerAlpha both drop by f each frame. When countdown
                // reaches 0, it is refilled from interval, fingerAlpha is pinned to -1 if it went
                // below 0, and onCountdownEnd runs. The overshoot below 0 is dropped, so each
                // period runs slightly longer than interval.
                if (((LevelSelectScene) scene).countdown <= 0.0f) {
                    ((LevelSelectScene) scene).countdown = ((LevelSelectScene) scene).interval;
                    if (((LevelSelectScene) scene).activity.fingerAlpha < 0.0f)
                        ((LevelSelectScene) scene).activity.fingerAlpha = -1.0f;
                    ((LevelSelectScene) scene).onCountdownEnd();
                }
                break;
            }
            case 11: {
                // Explosion sequence on app.game.scene.GameScene. stage is the phase, fadeAlpha
                // counts down stage 3, phase counts shake steps, and baseY times stage 4. hitCount
                // and score hold the previous shake offsets.
                if (((app.game.scene.GameScene) scene).stage == 3) {
                    float dt = f;
                    ((app.game.scene.GameScene) scene).fadeAlpha -= dt;
                    if (((app.game.scene.GameScene) scene).fadeAlpha <= 0) {
                        ((app.game.scene.GameScene) scene).stage += 1;

                        Entity fadeOut = ((app.game.scene.GameScene) scene).overlaySprite;
                        Entity fadeIn = ((app.game.scene.GameScene) scene).handleSprite;
                        AlphaModifier fadeOutModifier = ((app.game.scene.GameScene) scene).fadeOutModifier;
                        AlphaModifier fadeInModifier = ((app.game.scene.GameScene) scene).fadeInModifier;
                        DitheredFrame ditheredFrame = ((app.game.scene.GameScene) scene).panel;

                        ditheredFrame.setVisible(false);
                        // Ten glow sprites from sparkEffect are built like the GameLevel flash
                        // burst. Each flies 200 units out over 4.0 s plus randomFloat(0.5) and
                        // fades over half that duration.
                        for (int i = 0; i < 10; i++) {
                            GlowSprite glowSprite = ((app.game.scene.GameScene) scene).sparkEffect.obtainPoolItem();
                            float cx = ditheredFrame.getX() + ditheredFrame.getWidth() / 2;
                            float cy = ditheredFrame.getY() + ditheredFrame.getHeight() / 2;

                            int rot = glowSprite.playfield.activity.random.nextInt(360);
                            glowSprite.setRotation(rot);
                            float scale = GameUtils.randomFloat(0.2f) + 0.8f;
                            glowSprite.setScale(scale);

                            float duration;
                            RecycleModifier mdm = glowSprite.timer;
                            glowSprite.unregisterEntityModifier(mdm);
                            FadeModifier2 fo = glowSprite.fadeInModifier;
                            glowSprite.unregisterEntityModifier(fo);
                            glowSprite.duration = GameUtils.randomFloat(0.5f) + 4.0f;

                            float radius = 200.0f;
                            float rnd = GameUtils.randomInt(360);
                            rnd += -180;
                            double ax = radius * Math.cos(rnd * Math.PI / 180);
                            float x = (float) (cx + ax);
                            float y = (float) (Math.sin(rnd * Math.PI / 180) * radius + cy);

                            duration = glowSprite.duration;
                            mdm.reset(duration, cx - glowSprite.getWidth() / 2, x - glowSprite.getWidth() / 2, cy - glowSprite.getHeight() / 2, y - glowSprite.getHeight() / 2);
                            glowSprite.registerEntityModifier(mdm);

                            duration = glowSprite.duration / 2.0f;
                            fo.reset(duration, 0.0f, 0.7f);
                            glowSprite.registerEntityModifier(fo);
                        }
                        // Five emitters start at the panel center and shrink to half scale over
                        // their 5 s lifetime. velocityX and velocityY are only set here.
                        for (int i = 0; i < 5; i++) {
                            EmitterSprite emitterSprite = ((app.game.scene.GameScene) scene).flashEffect.obtainPoolItem();
                            float cx = ditheredFrame.getX() + ditheredFrame.getWidth() / 2;
                            float cy = ditheredFrame.getY() + ditheredFrame.getHeight() / 2;

                            int rot = emitterSprite.playfield.activity.random.nextInt(360);
                            emitterSprite.setRotation(rot);
                            float scale = GameUtils.randomFloat(0.5f) + 0.7f;
                            emitterSprite.setScale(scale);
                            emitterSprite.lifetime = 5.0f;

                            emitterSprite.setPosition(cx, cy);
                            ScaleRecycleModifier trail = emitterSprite.scaleModifier;
                            emitterSprite.unregisterEntityModifier(trail);
                            float duration = emitterSprite.lifetime;
                            // Scale goes to half its starting value on each axis, so a sprite
                            // scaled 1.0 ends at 0.5 after 5 s.
                            trail.reset(duration, emitterSprite.getScaleX(), emitterSprite.getScaleX() * 0.5f, emitterSprite.getScaleY(), emitterSprite.getScaleY() * 0.5f);
                            emitterSprite.registerEntityModifier(trail);
                            emitterSprite.setColor(GameUtils.parseColor("ffc600"));
                            emitterSprite.velocityX = GameUtils.randomSignedFloat(500.0f);
                            // velocityY is -100 minus randomInt(200), so it always points toward
                            // negative y with a magnitude of at least 100. velocityX comes from
                            // randomSignedFloat(500).
                            emitterSprite.velocityY = -100 - GameUtils.randomInt(200);
                            emitterSprite.spawnTimer = 0.02f;
                        }
                        float duration;
                        // handleSprite fades out over 0.8 s and overlaySprite over 0.35 s. The
                        // names fadeIn and fadeOut refer to the sprites, not the direction, since
                        // both go from 1 to 0.
                        duration = 0.8f;
                        fadeIn.unregisterEntityModifier(fadeInModifier);
                        fadeInModifier.reset(duration, 1.0f, 0.0f);
                        fadeIn.registerEntityModifier(fadeInModifier);

                        duration = 0.35f;
                        fadeOut.unregisterEntityModifier(fadeOutModifier);
                        fadeOutModifier.reset(duration, 1.0f, 0.0f);
                        fadeOut.registerEntityModifier(fadeOutModifier);

                        ((app.game.scene.GameScene) scene).phase = (int) (20 * 2);
                        // The 40 shake steps are stored in phase just above. Then comes a 600 ms
                        // vibration if enabled, and baseY becomes the 5 s timer for stage 4.
                        if (((app.game.scene.GameScene) scene).activity.vibrationEnabled) {
                            ((app.game.scene.GameScene) scene).vibrate(600L);
                        }
                        ((app.game.scene.GameScene) scene).baseY = 5.0f;
                        if (((app.game.scene.GameScene) scene).explosionSound != null) {
                            ((app.game.scene.GameScene) scene).explosionSound.play();
                        }

                    }
                } else if (((app.game.scene.GameScene) scene).stage == 4) {
                    long now = System.currentTimeMillis();
                    int pending = ((app.game.scene.GameScene) scene).phase;
                    if (pending > 0) {
                        // Shake throttle: a step needs more than elapsedTime ms since startTime.
                        // Offsets are redrawn until they differ from hitCount and score.
                        if (now - ((app.game.scene.GameScene) scene).startTime > ((app.game.scene.GameScene) scene).elapsedTime) {
                            ((app.game.scene.GameScene) scene).startTime = now;
                            ((app.game.scene.GameScene) scene).phase = pending - 1;
                            MainActivity mainActivity = ((app.game.scene.GameScene) scene).activity;
                            if (mainActivity.vibrationEnabled) {
                                // Shake the camera to a new random offset, different from the previous one
                                int x1 = mainActivity.random.nextInt(16) - 8;
                                int y1 = ((app.game.scene.GameScene) scene).activity.random.nextInt(16) - 8;
                                while (x1 == ((app.game.scene.GameScene) scene).hitCount) {
                                    x1 = ((app.game.scene.GameScene) scene).activity.random.nextInt(16) - 8;
                                }
                                while (y1 == ((app.game.scene.GameScene) scene).score) {
                                    y1 = ((app.game.scene.GameScene) scene).activity.random.nextInt(16) - 8;
                                }
                                Camera camera = ((app.game.scene.GameScene) scene).activity.camera;
                                int cameraWidth = MainActivity.cameraWidth;
                                camera.set(x1, y1, 800 + x1, 480 + y1);
                                ((app.game.scene.GameScene) scene).hitCount = x1;
                                ((app.game.scene.GameScene) scene).score = y1;
                            }
                        }
                    } else if (pending == 0) {
                        // At 0 the camera returns once to its 800 by 480 view at the origin, then
                        // phase goes to -1.
                        Camera camera = ((app.game.scene.GameScene) scene).activity.camera;
                        int cameraWidth = MainActivity.cameraWidth;
                        camera.set(0.0f, 0.0f, 800, 480);
                        ((app.game.scene.GameScene) scene).phase -= 1;
                    }
                    ((app.game.scene.GameScene) scene).baseY -= f;
                    // After baseY runs out, stage becomes 1 and the panel shows. dragLayer and
                    // movingLayer are stopped and placed at their start positions with rotation
                    // cleared. fadeAlpha is rearmed at 4.5 s, and ringSprite fades from black to
                    // full colour in 0.1 s.
                    if (((app.game.scene.GameScene) scene).baseY <= 0.0f) {
                        ((app.game.scene.GameScene) scene).stage = 1;
                        ((app.game.scene.GameScene) scene).panel.setVisible(true);
                        Entity install = ((app.game.scene.GameScene) scene).dragLayer;
                        install.unregisterEntityModifier(((app.game.scene.GameScene) scene).dragModifier);
                        install.setPosition(((app.game.scene.GameScene) scene).startX, ((app.game.scene.GameScene) scene).startY);
                        install = ((app.game.scene.GameScene) scene).movingLayer;
                        install.setPosition(((app.game.scene.GameScene) scene).spanX, ((app.game.scene.GameScene) scene).spanY);
                        install.unregisterEntityModifier(((app.game.scene.GameScene) scene).spinModifier);
                        install.setRotation(0.0f);
                        install.unregisterEntityModifier(((app.game.scene.GameScene) scene).fallModifier);
                        install.setPosition(((app.game.scene.GameScene) scene).spanX, ((app.game.scene.GameScene) scene).spanY);
                        ((app.game.scene.GameScene) scene).fadeAlpha = 4.5f;
                        install = ((app.game.scene.GameScene) scene).ringSprite;
                        ColorModifier colorModifier = ((app.game.scene.GameScene) scene).colorModifier;
                        install.unregisterEntityModifier(colorModifier);
                        ((app.game.scene.GameScene) scene).colorModifier.reset(0.1f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                        install.registerEntityModifier(colorModifier);
                    }
                }
                break;
            }
            case 12:
                // GameLevel's sequence lives in updateState, and f is passed through as seconds.
                updateState(f);
                break;
            default: {
                // Default trigger loop on ShootScene. lastShotTime is the minimum gap in ms and
                // lastTapTime the time of the last shot. scopeVisible is the single-shot flag for
                // mode 2, reloading limits the empty sound, and onInit runs on each throttled tick
                // with no ammo.
                if (((ShootScene) scene).shooting) {
                    long now = System.currentTimeMillis();
                    if (now - ((ShootScene) scene).lastTapTime > ((ShootScene) scene).lastShotTime) {
                        if (((ShootScene) scene).ammo > 0) {
                            ((ShootScene) scene).lastTapTime = now;
                            switch (((ShootScene) scene).fireMode) {
                                case 0:
                                    break;
                                case 1:
                                    ((ShootScene) scene).fire();
                                    break;
                                case 2:
                                    if (((ShootScene) scene).scopeVisible) {
                                        ((ShootScene) scene).fire();
                                        ((ShootScene) scene).scopeVisible = false;
                                    }
                                    break;
                            }
                        } else {
                            if (!((ShootScene) scene).reloading) {
                                ((ShootScene) scene).reloading = true;
                                if (((ShootScene) scene).emptySound != null)
                                    ((ShootScene) scene).emptySound.play();
                            }
                            ((ShootScene) scene).onInit();
                        }
                    }
                }
                break;
            }
        }
    }
}
