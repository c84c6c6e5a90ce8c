/*
 * Move modifier whose mode, fixed at construction, picks what happens on the owning GameScene3
 * when a move starts and finishes: a camera shake, or steps of a reload and slide cycle. Each
 * finish handler calls the base first, then updates scene flags or ammo, and some reset another of
 * the scene's MoveModifiers and register it on the slide or bar, so one move leads into the next.
 * The super call passes zero duration and coordinates, so any motion comes from values set by a
 * later reset.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class ScreenMoveModifier2 extends MoveModifier {
    public final int mode;
    public final GameScene3 owner;

    public ScreenMoveModifier2(GameScene3 gsm, int i) {
        super(0f, 0f, 0f, 0f, 0f);
        this.mode = i;
        this.owner = gsm;
    }

    @Override
    public final void onModifierFinished(IEntity item) {
        switch (this.mode) {
            case 0:
                super.onModifierFinished(item);
                GameScene3 gs3 = this.owner;
                // Restores the camera to its unshifted bounds; this runs even when vibration was
                // off, where it sets the same bounds again.
                gs3.activity.camera.set(0f, 0f, gs3.width, gs3.height);
                return;
            case 1:
                super.onModifierFinished(item);
                GameScene3 gs0 = this.owner;
                MoveModifier modifier = gs0.bulletFlyOut;
                // MoveModifier.reset takes duration, fromX, toX, fromY, toY, so the slide travels
                // from its end position back to its start.
                modifier.reset(gs0.pullSpeed, gs0.sliderEndX, gs0.sliderStartX, gs0.sliderEndY, gs0.sliderStartY);
                gs0.slide.registerEntityModifier(modifier);
                return;
            case 2:
                super.onModifierFinished(item);
                GameScene3 gs02 = this.owner;
                // Finishing this move ends the reload: the slide is locked, ammo is refilled to
                // the magazine size and the shown count matches it.
                gs02.reloading = false;
                gs02.slideLocked = true;
                gs02.ammo = gs02.magazineSize;
                gs02.ammoShown = gs02.ammo;
                return;
            case 3:
                super.onModifierFinished(item);
                GameScene3 gs03 = this.owner;
                MoveModifier modifier1 = gs03.slideForward;
                // Moves the bar from its end back to its start, timed by dragStep.
                modifier1.reset(gs03.dragStep, gs03.barEndX, gs03.barStartX, gs03.barEndY, gs03.barStartY);
                gs03.bar.registerEntityModifier(modifier1);
                return;
            case 4:
                super.onModifierFinished(item);
                GameScene3 gs11 = this.owner;
                // lowered, set when a mode 3 move starts, is cleared here and the weapon marked
                // cocked.
                gs11.lowered = false;
                gs11.cocked = true;
                return;
            case 5:
                super.onModifierFinished(item);
                GameScene3 gs12 = this.owner;
                MoveModifier modifier2 = gs12.resetMove;
                // Same bar path as mode 3, but timed by slideDuration and using the resetMove
                // modifier.
                modifier2.reset(gs12.slideDuration, gs12.barEndX, gs12.barStartX, gs12.barEndY, gs12.barStartY);
                gs12.bar.registerEntityModifier(modifier2);
                return;
            default:
                super.onModifierFinished(item);
                return;
        }
    }

    @Override
    public final void onModifierStarted(IEntity item) {
        switch (this.mode) {
            case 0:
                super.onModifierStarted(item);
                GameScene3 gs3 = this.owner;
                MainActivity activity = gs3.activity;
                boolean isVibrationEnabled = activity.vibrationEnabled;
                if (isVibrationEnabled) {
                    // Shift the camera to shake the screen
                    activity.camera.set(-8f, 0f, gs3.width - 8, gs3.height);
                    return;
                }
                return;
            case 1:
                super.onModifierStarted(item);
                // reloading stays true until a mode 2 move finishes.
                this.owner.reloading = true;
                return;
            case 2:
                super.onModifierStarted(item);
                return;
            case 3:
                super.onModifierStarted(item);
                this.owner.lowered = true;
                return;
            case 4:
                super.onModifierStarted(item);
                return;
            case 5:
                super.onModifierStarted(item);
                return;
            default:
                super.onModifierStarted(item);
                return;
        }
    }
}
