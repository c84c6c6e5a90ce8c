/*
 * A MoveModifier whose step code picks what runs when a move starts or finishes, which chains
 * GameScene5 animations one after another. Step 0 sends the hammer back from its end to its start.
 * Step 2 marks firing while it runs, then clears firing and starts the slide forward. Step 3
 * shifts the camera while it runs and restores it at the end. Step 4 marks firing, then brings the
 * slide back and plays load1Sound. Any other step clears firing, sets fireRequested and plays
 * load2Sound.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class StepMoveModifier extends MoveModifier {
    public final int step;
    public final GameScene5 owner;

    public StepMoveModifier(GameScene5 owner, int step) {
        // All move values start at zero, so reset must give a real duration and path before the
        // modifier is registered.
        super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void onModifierFinished(IEntity pItem) {
        GameScene5 g5 = this.owner;
        switch (this.step) {
            case 0: {
                // super runs first in each branch, so the base class finishes its own handling
                // before the next move is chained.
                super.onModifierFinished(pItem);
                g5.hammerModifier.reset(g5.hammerDuration, g5.hammerEndX, g5.hammerStartX, g5.hammerEndY, g5.hammerStartY);
                g5.triggerEntity.registerEntityModifier(g5.hammerModifier);
                break;
            }
            case 1: {
                super.onModifierFinished(pItem);
                break;
            }
            case 2: {
                super.onModifierFinished(pItem);
                g5.firing = false;
                // The slide's outbound move starts from scratch through reset each time, so one
                // slideModifier instance serves every cycle.
                g5.slideModifier.reset(g5.recoilDuration, g5.slideStartX, g5.slideEndX, g5.slideStartY, g5.slideEndY);
                g5.slideEntity.registerEntityModifier(g5.slideModifier);
                break;
            }
            case 3: {
                super.onModifierFinished(pItem);
                g5.gameActivity.camera.set(0, 0, g5.cameraWidth, g5.cameraHeight);
                break;
            }
            case 4: {
                super.onModifierFinished(pItem);
                // The reverse path (end back to start) returns the slide along the same line.
                g5.flashModifier.reset(g5.slideDuration, g5.slideEndX, g5.slideStartX, g5.slideEndY, g5.slideStartY);
                g5.slideEntity.registerEntityModifier(g5.flashModifier);
                if (g5.load1Sound != null) g5.load1Sound.play();
                break;
            }
            default: {
                super.onModifierFinished(pItem);
                g5.firing = false;
                // fireRequested lets the scene start the next shot once the load cycle has
                // finished.
                g5.fireRequested = true;
                if (g5.load2Sound != null) g5.load2Sound.play();
                break;
            }
        }
    }

    @Override
    public final void onModifierStarted(IEntity pItem) {
        GameScene5 scene = this.owner;
        switch (this.step) {
            case 0: {
                super.onModifierStarted(pItem);
                break;
            }
            case 1: {
                super.onModifierStarted(pItem);
                break;
            }
            case 2: {
                super.onModifierStarted(pItem);
                scene.firing = true;
                break;
            }
            case 3: {
                super.onModifierStarted(pItem);
                if (scene.gameActivity.vibrationEnabled) {
                    // Moves the visible rectangle 5 units left while keeping its width; finishing
                    // step 3 puts it back at (0, 0).
                    scene.gameActivity.camera.set(-5.0f, 0.0f, scene.cameraWidth - 5, scene.cameraHeight);
                }
                break;
            }
            case 4: {
                super.onModifierStarted(pItem);
                scene.firing = true;
                break;
            }
            default: {
                super.onModifierStarted(pItem);
                break;
            }
        }
    }
}
