/*
 * MoveModifier whose start and finish callbacks do different follow-up work for a LevelScene,
 * chosen by the mode set at construction, so several instances chain into one firing and reloading
 * sequence. Modes 0, 2 and 4 start another stored PhaseModifier2 when they finish, mode 2 and the
 * default mode clear the scene's reloading flag when done, and mode 3 shifts the camera at start
 * and restores it at finish. Each instance is reconfigured through reset before it is registered.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class PhaseModifier2 extends MoveModifier {

    public final int mode;
    public final LevelScene owner;

    /**
     * Duration and coordinates start at zero; the callers shown here call reset with real values
     * before registering the modifier.
     */
    public PhaseModifier2(LevelScene scene, int flag) {
        super(0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        this.mode = flag;
        owner = scene;
    }

    @Override
    public final void onModifierFinished(IEntity target) {
        // Every branch calls super first, so the base MoveModifier finishing runs before the
        // follow-up work.
        switch (mode) {
            case 0:
                super.onModifierFinished(target);
                LevelScene scene = this.owner;
                // The cast requires triggerMoveModifier to hold a PhaseModifier2; the barrel
                // coordinates are passed end-first, so the barrel moves from barrelEnd back to
                // barrelStart over recoilStep.
                PhaseModifier2 modifier = (PhaseModifier2) scene.triggerMoveModifier;
                modifier.reset(scene.recoilStep, scene.barrelEndX, scene.barrelStartX, scene.barrelEndY, scene.barrelStartY);
                scene.barrelSprite.registerEntityModifier(scene.triggerMoveModifier);
                break;
            case 1:
                super.onModifierFinished(target);
                break;
            case 2:
                super.onModifierFinished(target);
                LevelScene scene2 = this.owner;
                // Clears the flag that mode 2 set on start, then moves the trigger sprite from
                // triggerStart to triggerEnd over shootSpeed.
                scene2.reloading = false;
                PhaseModifier2 modifier2 = (PhaseModifier2) scene2.barrelMoveModifier;
                modifier2.reset(scene2.shootSpeed, scene2.triggerStartX, scene2.triggerEndX, scene2.triggerStartY, scene2.triggerEndY);
                scene2.triggerSprite.registerEntityModifier(modifier2);
                break;
            case 3:
                super.onModifierFinished(target);
                LevelScene scene3 = this.owner;
                // Restores the unshifted bounds; the start callback moves them only when vibration
                // is on, so restoring is harmless otherwise.
                scene3.activity.camera.set(0.0F, 0.0F, scene3.cameraWidth, scene3.cameraHeight);
                break;
            case 4:
                super.onModifierFinished(target);
                LevelScene scene4 = this.owner;
                PhaseModifier2 modifier3 = (PhaseModifier2) scene4.bodyMoveModifier;
                // Moves the trigger back from triggerEnd to triggerStart over shootPower, the
                // reverse of mode 2's follow-up, and plays reloadSound1 only if it was loaded.
                modifier3.reset(scene4.shootPower, scene4.triggerEndX, scene4.triggerStartX, scene4.triggerEndY, scene4.triggerStartY);
                scene4.triggerSprite.registerEntityModifier(modifier3);
                Sound sound = scene4.reloadSound1;
                if (sound != null) {
                    sound.play();
                    break;
                }
                break;
            default:
                super.onModifierFinished(target);
                LevelScene scene5 = this.owner;
                // Last step: reloading goes false, triggerPending goes true and reloadSound2 plays
                // if present.
                scene5.reloading = false;
                scene5.triggerPending = true;
                Sound sound2 = scene5.reloadSound2;
                if (sound2 != null) {
                    sound2.play();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onModifierStarted(IEntity target) {
        switch (mode) {
            case 0:
                super.onModifierStarted(target);
                break;
            case 1:
                super.onModifierStarted(target);
                break;
            case 2:
                super.onModifierStarted(target);
                // Modes 2 and 4 set reloading for the whole run; mode 2's finish clears it, while
                // mode 4's finish leaves it set and starts the next move.
                this.owner.reloading = true;
                break;
            case 3:
                super.onModifierStarted(target);
                LevelScene scene = this.owner;
                // Shift the camera a little to shake the view
                if (scene.activity.vibrationEnabled) {
                    // With a cameraWidth of 800 the bounds become -5 to 795, so the view slides 5
                    // units left at the same width.
                    scene.activity.camera.set(-5.0F, 0.0F, scene.cameraWidth - 5, scene.cameraHeight);
                    break;
                }
                break;
            case 4:
                super.onModifierStarted(target);
                this.owner.reloading = true;
                break;
            default:
                super.onModifierStarted(target);
                break;
        }
    }
}
