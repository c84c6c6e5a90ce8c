/*
 * Extends a move modifier with callbacks picked by a phase fixed at construction, and drives flags
 * and chained movements in the owning scene. Finishing phases 1, 3 and 5 resets and registers the
 * next movement on the cylinder or trigger sprite, so one animation flows into the next. Phases 2
 * and 4 flip scene flags and refill ammo, and phase 0 wraps a camera shift around its run. Phases
 * outside 0 to 5 get only the base behaviour. Every value starts at zero, so each instance must be
 * reset before it is registered.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class StepMoveModifier2 extends MoveModifier {
	  public final int phase;
	  public final GameScene10 owner;

	  public StepMoveModifier2(final GameScene10 scene, final int stepIndex) {
	    super(0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
	    this.phase = stepIndex;
	    this.owner = scene;
	  }

	  @Override
	  public final void onModifierFinished(final IEntity entity) {
	    switch (this.phase) {
	    case 0:
	      super.onModifierFinished(entity);
	      // Restores full camera bounds whatever the vibration setting, undoing the shift applied
	      // when phase 0 started.
	      this.owner.activity.camera.set(0.0F, 0.0F, this.owner.cameraWidth, this.owner.cameraHeight);
	      return;
	    case 1:
	      super.onModifierFinished(entity);
	      // Moves the cylinder from its end point back to its start point over recoilSpeed. The
	      // reset arguments are duration, from X, to X, from Y and to Y.
	      this.owner.boltModifier.reset(this.owner.recoilSpeed, 
	          this.owner.cylinderEndX, 
	          this.owner.cylinderStartX, 
	          this.owner.cylinderEndY, 
	          this.owner.cylinderStartY);
	      this.owner.cylinderSprite.registerEntityModifier(this.owner.boltModifier);
	      return;
	    case 2:
	      super.onModifierFinished(entity);
	      // isReloading is set when phase 1 starts and is cleared only here, so it spans both
	      // steps.
	      this.owner.isReloading = false;
	      this.owner.isSafetyOn = true;
	      // Both the live count and the displayed count refill to maxAmmo.
	      this.owner.ammoCount = this.owner.ammoDisplay = this.owner.maxAmmo;
	      return;
	    case 3:
	      super.onModifierFinished(entity);
	      // Returns the trigger sprite from the recoil end to the recoil start over hammerSpeed.
	      this.owner.fireModifier.reset(this.owner.hammerSpeed, 
	          this.owner.recoilEndX, 
	          this.owner.recoilStartX, 
	          this.owner.recoilEndY, 
	          this.owner.recoilStartY);
	      this.owner.triggerSprite.registerEntityModifier(this.owner.fireModifier);
	      return;
	    case 4:
	      super.onModifierFinished(entity);
	      // Clears the jam flag that was set when phase 3 started.
	      this.owner.isJammed = false;
	      this.owner.isTriggerHeld = true;
	      return;
	    case 5:
	      super.onModifierFinished(entity);
	      // Takes the same return path as phase 3 on the trigger sprite, but with recoilDuration
	      // and cylinderModifier.
	      this.owner.cylinderModifier.reset(this.owner.recoilDuration, 
	          this.owner.recoilEndX, 
	          this.owner.recoilStartX, 
	          this.owner.recoilEndY, 
	          this.owner.recoilStartY);
	      this.owner.triggerSprite.registerEntityModifier(this.owner.cylinderModifier);
	      return;
	    default:
	      super.onModifierFinished(entity);
	    }
	  }

	  @Override
	  public final void onModifierStarted(final IEntity entity) {
	    switch (this.phase) {
	    case 0:
	      super.onModifierStarted(entity);
	      // shifts the camera slightly while the step runs
	      if (this.owner.activity.vibrationEnabled) {
	        // With a camera width of 800, the view becomes −2 to 798: a 2-unit leftward shift that
	        // keeps the width.
	        this.owner.activity.camera.set(-2.0F, 0.0F, this.owner.cameraWidth - 2, this.owner.cameraHeight);
	      }
	      return;
	    case 1:
	      super.onModifierStarted(entity);
	      this.owner.isReloading = true;
	      return;
	    case 2:
	      super.onModifierStarted(entity);
	      return;
	    case 3:
	      super.onModifierStarted(entity);
	      this.owner.isJammed = true;
	      return;
	    case 4:
	      super.onModifierStarted(entity);
	      return;
	    case 5:
	      super.onModifierStarted(entity);
	      return;
	    default:
	      super.onModifierStarted(entity);
	    }
	  }
	}
