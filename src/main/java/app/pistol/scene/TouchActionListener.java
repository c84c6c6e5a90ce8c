/*
 * Scene touch listener that routes each touch to one of many scene types, chosen by the kind
 * number given at construction. For most kinds, a finger down calls the scene's fire or trigger
 * method and an up or cancel calls its onInit, so pressing and lifting map onto trigger press and
 * release. Kind 5 splits the menu screen into left and right halves, kind 12 reacts only to a
 * down, and any kind not listed goes to a ShootScene. Every path returns true, so each touch is
 * consumed.
 */
package app.pistol.scene;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

import app.game.scene.BaseGameScene;
import app.game.scene.ShootScene;

public final class TouchActionListener implements IOnSceneTouchListener {
    public final BaseGameScene target;
    public final int kind;

    /**
     * kind must match the real type of base, because each case casts target directly; a mismatch
     * throws ClassCastException on the first touch.
     */
    public TouchActionListener(BaseGameScene base, int i) {
        this.kind = i;
        this.target = base;
    }

    @Override
    public final boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
        // kind selects which scene type the target is
        switch (this.kind) {
            case 0:
                GameScene3 gs3 = (GameScene3) this.target;
                if (event.isActionDown()) {
                    gs3.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs3.onInit();
                    return true;
                }
                // Moves and other events reach here and are consumed with no effect.
                return true;
            case 1:
                GameScene9 gs9 = (GameScene9) this.target;
                if (event.isActionDown()) {
                    gs9.pullTrigger();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs9.onInit();
                    return true;
                }
                return true;
            case 2:
                LevelScene ls = (LevelScene) this.target;
                if (event.isActionDown()) {
                    ls.fireShot();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    ls.onInit();
                    return true;
                }
                return true;
            case 3:
                GameScene4 gs4 = (GameScene4) this.target;
                if (event.isActionDown()) {
                    gs4.pullTrigger();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs4.onInit();
                    return true;
                }
                return true;
            case 4:
                GameScene8 gs8 = (GameScene8) this.target;
                if (event.isActionDown()) {
                    gs8.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs8.onInit();
                    return true;
                }
                return true;
            case 5:
                MenuScene ms = (MenuScene) this.target;
                if (event.isActionDown()) {
                    // The test is inclusive: with a width of 480, a touch at x 240 counts as the
                    // left half and starts the animation.
                    if (event.getX() <= ms.width / 2.0f) {
                        ms.startAnimation();
                        return true;
                    }
                    // Right half of the screen rotates the trigger
                    RotationModifier mod = ms.spinModifier;
                    Entity trigger = ms.triggerSprite;
                    // While triggerPressed is set, a second down without an up does nothing.
                    if (!ms.triggerPressed) {
                        ms.triggerPressed = true;
                        // Unregistering first stops an earlier press or release rotation, so the
                        // reset modifier starts from the trigger's current angle, turning to -20
                        // degrees over 0.05 seconds.
                        trigger.unregisterEntityModifier(mod);
                        mod.reset(0.05f, trigger.getRotation(), -20.0f);
                        trigger.registerEntityModifier(mod);
                        Sound sound = ms.emptySound;
                        // The empty sound plays only when no animation runs and currentSpeed is at
                        // or below speedLimitLow.
                        if (!ms.animating) {
                            if (sound != null) {
                                boolean lowSpeed = ms.currentSpeed <= ms.speedLimitLow;
                                if (lowSpeed) {
                                    sound.play();
                                }
                            }
                        }
                        Music music = ms.workMusic;
                        if (music != null) {
                            // A press pauses the work music if it is playing; null music is
                            // skipped.
                            if (music.isPlaying()) {
                                ms.workMusic.pause();
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    // The halves are tested again here by the release position.
                    if (event.getX() <= ms.width / 2.0f) {
                        ms.onInit();
                        return true;
                    }
                    // Clearing triggerPressed lets the next right-half press rotate the trigger
                    // again.
                    ms.triggerPressed = false;
                    Entity trigger = ms.triggerSprite;
                    RotationModifier mod = ms.spinModifier;
                    trigger.unregisterEntityModifier(mod);
                    // Turns the trigger from its current angle back to 0 over 0.05 seconds.
                    mod.reset(0.05f, trigger.getRotation(), 0f);
                    trigger.registerEntityModifier(mod);
                    Music music = ms.workMusic;
                    if (music != null) {
                        if (!music.isPlaying()) {
                            // Music resumes only above speedLimitLow, the reverse of the press
                            // check where the empty sound plays at or below it.
                            boolean highSpeed = ms.currentSpeed > ms.speedLimitLow;
                            if (highSpeed) {
                                ms.workMusic.play();
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                    return true;
                }
                return true;
            case 6:
                GameScene10 gs10 = (GameScene10) this.target;
                if (event.isActionDown()) {
                    // This kind calls releaseTrigger on the down, not on the up.
                    gs10.releaseTrigger();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs10.onInit();
                    return true;
                }
                return true;
            case 7:
                GameScene gs = (GameScene) this.target;
                if (event.isActionDown()) {
                    gs.onTriggerPressed();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs.onInit();
                    return true;
                }
                return true;
            case 8:
                GameScene5 gs5 = (GameScene5) this.target;
                if (event.isActionDown()) {
                    gs5.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs5.onInit();
                    return true;
                }
                return true;
            case 9:
                GameScene11 gs11 = (GameScene11) this.target;
                if (event.isActionDown()) {
                    gs11.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs11.onInit();
                    return true;
                }
                return true;
            case 10:
                GameScene2 gs2 = (GameScene2) this.target;
                if (event.isActionDown()) {
                    gs2.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs2.onInit();
                    return true;
                }
                return true;
            case 11:
                GameScene7 gs7 = (GameScene7) this.target;
                if (event.isActionDown()) {
                    gs7.fire();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    gs7.onInit();
                    return true;
                }
                return true;
            case 12:
                // Up and cancel are ignored here, so this listener never calls onInit on a
                // PistolScene.
                if (event.isActionDown()) {
                    PistolScene ps = (PistolScene) this.target;
                    // Fires only while chamberSpinning is false and no animation is running.
                    if (!ps.chamberSpinning && !ps.isAnimating) {
                        ps.fire();
                        return true;
                    }
                    return true;
                }
                return true;
            case 13:
                LevelScene lsx = (LevelScene) this.target;
                if (event.isActionDown()) {
                    lsx.fireShot();
                    return true;
                } else if (!event.isActionUp() && !event.isActionCancel()) {
                    return true;
                } else {
                    lsx.onInit();
                    return true;
                }
            case 14:
                LevelScene lsy = (LevelScene) this.target;
                if (event.isActionDown()) {
                    lsy.fireShot();
                    return true;
                } else if (!event.isActionUp() && !event.isActionCancel()) {
                    return true;
                } else {
                    lsy.onInit();
                    return true;
                }
            default:
                // Reached for any kind not listed, including negative values and values above 14.
                ShootScene ss = (ShootScene) this.target;
                if (event.isActionDown()) {
                    ss.onTrigger();
                    return true;
                } else if (event.isActionUp() || event.isActionCancel()) {
                    ss.onInit();
                    return true;
                }
                return true;
        }
    }
}
