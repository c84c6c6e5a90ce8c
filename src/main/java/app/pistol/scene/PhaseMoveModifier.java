package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Phase-aware MoveModifier subclass.
 * onModifierStarted: phase 0 = camera shake when vibration is enabled, 1 = set reloading, 3 = set jammed
 * onModifierFinished: phase 0 = restore camera, 1, 3 and 5 chain the next animation; phase 2 = reload complete, 4 = jam clear
 */
public final class PhaseMoveModifier extends MoveModifier {

    public final int phase;
    public final GameScene scene;

    public PhaseMoveModifier(GameScene gameScene, int phase) {
        // Built with zero duration and coordinates. Like the chained modifiers below, it needs
        // reset(duration, fromX, toX, fromY, toY) before it moves anything.
        super(0f, 0f, 0f, 0f, 0f);
        this.phase = phase;
        this.scene = gameScene;
    }

    @Override
    public final void onModifierStarted(IEntity entity) {
        switch (phase) {
            case 0:
                super.onModifierStarted(entity);
                if (scene.activity.vibrationEnabled) {
                    // camera.set takes min and max bounds. With cameraWidth 800 the view spans -2
                    // to 798, so the shake keeps the width and shifts it 2 units.
                    scene.activity.camera.set(-2.0f, 0.0f, scene.cameraWidth - 2, scene.cameraHeight);
                }
                break;
            case 1:
                super.onModifierStarted(entity);
                // Stays true from phase 1 start until phase 2 finish.
                scene.magazineRemoved = true;
                break;
            case 3:
                super.onModifierStarted(entity);
                // Stays true from phase 3 start until phase 4 finish.
                scene.slidePulled = true;
                break;
            default:
                super.onModifierStarted(entity);
                break;
        }
    }

    @Override
    public final void onModifierFinished(IEntity entity) {
        switch (phase) {
            case 0:
                super.onModifierFinished(entity);
                // Always restores the unshifted bounds, whether or not vibration shifted them.
                scene.activity.camera.set(0.0f, 0.0f, scene.cameraWidth, scene.cameraHeight);
                break;
            case 1:
                super.onModifierFinished(entity);
                // Moves the clip from the end point back to the start over recoilDistance. The same
                // modifier instance is reset and re-registered each time.
                scene.handlePullModifier.reset(scene.recoilDistance, scene.magazineEndX, scene.magazineStartX, scene.magazineEndY, scene.magazineStartY);
                scene.magazineSprite.registerEntityModifier(scene.handlePullModifier);
                break;
            case 2:
                super.onModifierFinished(entity);
                scene.magazineRemoved = false;
                scene.magazineInserted = true;
                // Ammo and its display are both refilled to maxAmmo.
                scene.ammoCount = scene.maxAmmoCount;
                scene.displayedAmmo = scene.ammoCount;
                break;
            case 3:
                super.onModifierFinished(entity);
                // Moves the trigger from end back to start over hammerPullDistance.
                scene.magazineOutModifier.reset(scene.hammerPullDistance, scene.handleEndX, scene.handleStartX, scene.handleEndY, scene.handleStartY);
                scene.handleSprite.registerEntityModifier(scene.magazineOutModifier);
                break;
            case 4:
                super.onModifierFinished(entity);
                scene.slidePulled = false;
                scene.chamberLoaded = true;
                break;
            case 5:
                super.onModifierFinished(entity);
                // Moves the hammer from end back to start over slideMoveDuration.
                scene.magazineInModifier.reset(scene.slideMoveDuration, scene.slideEndX, scene.slideStartX, scene.slideEndY, scene.slideStartY);
                scene.slideSprite.registerEntityModifier(scene.magazineInModifier);
                break;
            default:
                super.onModifierFinished(entity);
                break;
        }
    }
}
