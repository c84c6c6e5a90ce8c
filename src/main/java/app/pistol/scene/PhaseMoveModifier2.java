/*
 * One move modifier type whose side effects depend on a fixed phase number, so a single class
 * drives several steps of a sequence on the shared GameScene2 state. Every case first runs the
 * base handler, then acts on the scene. The scene flags changed are reloading, dry, cocked and
 * armed, and ammoLeft is refilled. Phases 1, 3 and 5 start the scene's next modifier when they
 * finish, and phase 0 jolts the camera. Any other phase number runs only the base behaviour.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class PhaseMoveModifier2 extends MoveModifier {
    public final GameScene2 owner;
    
    public final int phase;

    /**
     * The base is built with zero duration and zero positions, so an instance does nothing useful
     * until the caller resets it with real values. The phase stays fixed for the life of the
     * instance.
     */
    public PhaseMoveModifier2(GameScene2 owner, int phase) {
        super(0, 0, 0, 0, 0);
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(IEntity pEntity) {
        switch(phase){
            case 0:
                super.onModifierStarted(pEntity);
                final GameScene2 scene = owner;
                final MainActivity activity = scene.activity;
                if(activity.vibrationEnabled)
                activity.camera.set(-2, 0, scene.width - 2, scene.height);
                break;
            case 1:
                super.onModifierStarted(pEntity);
                final GameScene2 scene2 = owner;
                scene2.reloading = true;
                break;
            case 2:
                super.onModifierStarted(pEntity);
                break;
            case 3:
                super.onModifierStarted(pEntity);
                final GameScene2 scene3 = owner;
                // dry stays true from the start of phase 3 until a phase 4 modifier finishes and
                // clears it.
                scene3.dry = true;
                break;
            case 4:
                super.onModifierStarted(pEntity);
                break;
            case 5:
                super.onModifierStarted(pEntity);
                break;
            default:
                super.onModifierStarted(pEntity);
                break;
        }
    }

    @Override
    public void onModifierFinished(IEntity pEntity) {
        switch(phase){
            case 0:
                super.onModifierFinished(pEntity);
                final GameScene2 scene = owner;
                // Restores the bounds whether or not the start shifted them, so the camera always
                // ends at 0..width by 0..height.
                scene.activity.camera.set(0, 0, scene.width, scene.height);
                break;
            case 1:
                super.onModifierFinished(pEntity);
                final GameScene2 scene2 = owner;
                // Chains the next step: the scene's reused recoil modifier is reset with fresh
                // values and started on the body sprite as this one ends.
                scene2.recoilModifier.reset(scene2.triggerPressScale, scene2.bodyTargetX, scene2.bodyX, scene2.bodyTargetY, scene2.bodyY);
                scene2.bodySprite.registerEntityModifier(scene2.recoilModifier);
                break;
            case 2:
                super.onModifierFinished(pEntity);
                final GameScene2 scene3 = owner;
                scene3.reloading = false;
                scene3.cocked = true;
                // Refills ammo to full capacity and copies the new count into ammoLastShot. A
                // capacity of 7 leaves both at 7.
                scene3.ammoLeft = scene3.magazineCapacity;
                scene3.ammoLastShot = scene3.ammoLeft;
                break;
            case 3:
                super.onModifierFinished(pEntity);
                final GameScene2 scene4 = owner;
                scene4.resetModifier.reset(scene4.shellOffsetX, scene4.buttonTargetX, scene4.buttonX, scene4.buttonTargetY, scene4.buttonY);
                scene4.buttonSprite.registerEntityModifier(scene4.resetModifier);
                break;
            case 4:
                super.onModifierFinished(pEntity);
                final GameScene2 scene5 = owner;
                scene5.dry = false;
                scene5.armed = true;
                break;
            case 5:
                super.onModifierFinished(pEntity);
                final GameScene2 scene6 = owner;
                // Same chaining as phase 3, but it uses ejectModifier with rotationDuration as its
                // first argument. Both are aimed at the button sprite.
                scene6.ejectModifier.reset(scene6.rotationDuration, scene6.buttonTargetX, scene6.buttonX, scene6.buttonTargetY, scene6.buttonY);
                scene6.buttonSprite.registerEntityModifier(scene6.ejectModifier);
                break;
            default:
                super.onModifierFinished(pEntity);
                break;
        }
    }
}
