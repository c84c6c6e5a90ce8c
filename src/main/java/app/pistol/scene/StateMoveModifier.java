/*
 * One MoveModifier subclass drives several GameScene11 animations, with an integer type choosing
 * what happens when a move starts and finishes. Some types chain: when type 1, 3 or 5 finishes, it
 * resets another of the scene's modifiers and registers it on a sprite. Flags such as jammed,
 * boltBack, hammerCocked and slideLocked are set on start and cleared or replaced on finish.
 * Instances are built with zero duration and zero coordinates, so callers reset them with real
 * values before registering them.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class StateMoveModifier extends MoveModifier {

    /**
     * Types 0 to 6 each have their own case; any other value, including the 7 set by the eased
     * constructor, takes the default branch.
     */
    public final int type;
    public final GameScene11 scene;

    public StateMoveModifier(GameScene11 mActivity, int modifierType) {
        // Duration and coordinates start at zero and are supplied later through reset.
        super(0f, 0f, 0f, 0f, 0f);
        type = modifierType;
        scene = mActivity;
    }

    // Eased variant; uses the default branch of the callbacks
    public StateMoveModifier(GameScene11 mActivity, EaseCubicOut ease) {
        super(0f, 0f, 0f, 0f, 0f, ease);
        type = 7;
        scene = mActivity;
    }

    @Override
    public void onModifierStarted(IEntity theirEntity) {
        switch (type) {
            case 0:
                super.onModifierStarted(theirEntity);
                // When vibration is enabled, type 0 shifts the camera 2 units left while the move
                // runs: with a width of 480 the view spans -2 to 478.
                if (scene.activity.vibrationEnabled) {
                    scene.activity.camera.set(-2f, 0f, scene.cameraWidth - 2, scene.cameraHeight);
                }
                return;
            case 1:
                super.onModifierStarted(theirEntity);
                // The jam flag set here stays on until a type 2 move finishes.
                scene.jammed = true;
                return;
            case 2:
                super.onModifierStarted(theirEntity);
                return;
            case 3:
                super.onModifierStarted(theirEntity);
                // boltBack stays true until a type 4 move finishes.
                scene.boltBack = true;
                return;
            case 4:
                super.onModifierStarted(theirEntity);
                return;
            case 5:
                super.onModifierStarted(theirEntity);
                return;
            case 6:
                super.onModifierStarted(theirEntity);
                return;
            default:
                super.onModifierStarted(theirEntity);
                // The eased variant locks the slide for the length of its move.
                scene.slideLocked = true;
                return;
        }
    }

    @Override
    public void onModifierFinished(IEntity pItem) {
        switch (type) {
            case 0:
                super.onModifierFinished(pItem);
                // The camera is restored to the origin every time, whether or not vibration
                // shifted it.
                scene.activity.camera.set(0f, 0f, scene.cameraWidth, scene.cameraHeight);
                return;
            case 1:
                super.onModifierFinished(pItem);
                // bulletAnimation gets recoilX as its duration and moves handleSprite from
                // (handleStartX, handleEndY) to (handleX, handleY).
                scene.bulletAnimation.reset(scene.recoilX, scene.handleStartX, scene.handleX, scene.handleEndY, scene.handleY);
                scene.handleSprite.registerEntityModifier(scene.bulletAnimation);
                return;
            case 2:
                super.onModifierFinished(pItem);
                // Clears the jam and fills the magazine: a magazineSize of 7 sets both loadedAmmo
                // and ammoCount to 7.
                scene.jammed = false;
                scene.magazineInserted = true;
                scene.loadedAmmo = scene.magazineSize;
                scene.ammoCount = scene.magazineSize;
                return;
            case 3:
                super.onModifierFinished(pItem);
                // shellAnimation gets shakeX as its duration and moves handSprite from
                // (recoilEndX, recoilEndY) back to (recoilStartX, recoilStartY).
                scene.shellAnimation.reset(scene.shakeX, scene.recoilEndX, scene.recoilStartX, scene.recoilEndY, scene.recoilStartY);
                scene.handSprite.registerEntityModifier(scene.shellAnimation);
                return;
            case 4:
                super.onModifierFinished(pItem);
                // Ends the bolt-back state set by a type 3 start and leaves the hammer cocked.
                scene.boltBack = false;
                scene.hammerCocked = true;
                return;
            case 5:
                super.onModifierFinished(pItem);
                // clickAnimation follows the same hand path as type 3 but uses shotDelta as its
                // duration.
                scene.clickAnimation.reset(scene.shotDelta, scene.recoilEndX, scene.recoilStartX, scene.recoilEndY, scene.recoilStartY);
                scene.handSprite.registerEntityModifier(scene.clickAnimation);
                return;
            case 6:
                super.onModifierFinished(pItem);
                return;
            default:
                // Unlike the other cases, this branch clears slideLocked without calling
                // super.onModifierFinished.
                scene.slideLocked = false;
                return;
        }
    }
}
