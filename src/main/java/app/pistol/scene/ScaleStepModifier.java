/*
 * Chains scale animations on a MenuItemSprite. Each instance is built with zero duration and zero
 * scales, so it has no visible effect until reset. When one finishes, it resets and registers
 * another of the owner's modifiers, chosen by step: on leftAnim for steps 0 and 1, and on
 * iconSprite for step 2 and any other value. The reset values swap between the 1.0, 0.8 order and
 * the 0.8, 1.0 order. ownerTarget is stored but never read here.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

public final class ScaleStepModifier extends ScaleModifier {
   public final int step;
   public final MenuItemSprite owner;
   public final LevelSelectScene ownerTarget;
   public ScaleStepModifier(MenuItemSprite owner, LevelSelectScene ownerTarget, int step) {
      super(0.0f, 0.0f, 0.0f);
      this.step = step;
      this.owner = owner;
      this.ownerTarget = ownerTarget;
   }
   @Override public final void onModifierStarted(IEntity obj) {
      // Every case only calls the base method, so starting behaves like a plain ScaleModifier
      // whatever the step.
      switch(this.step) {
         case 0: {
            super.onModifierStarted(obj);
            return;
         }
         case 1: {
            super.onModifierStarted(obj);
            return;
         }
         case 2: {
            super.onModifierStarted(obj);
            return;
         }
         default: {
            super.onModifierStarted(obj);
            return;
         }
      }
   }
   @Override public final void onModifierFinished(IEntity obj) {
      switch(this.step) {
         case 0: {
            MenuItemSprite owner = this.owner;
            // Steps 0 and 1 both attach to leftAnim; they differ only in which modifier they use
            // and the order of the two scale values.
            owner.rightPulse.reset(0.5f, 1.0f, 0.8f, 1.0f, 0.8f);
            owner.leftAnim.registerEntityModifier(owner.rightPulse);
            // The base finish handling runs only after the next modifier is already registered.
            super.onModifierFinished(obj);
            return;
         }
         case 1: {
            MenuItemSprite owner = this.owner;
            owner.leftPulse.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
            owner.leftAnim.registerEntityModifier(owner.leftPulse);
            super.onModifierFinished(obj);
            return;
         }
         case 2: {
            MenuItemSprite owner = this.owner;
            owner.iconPulseAlt.reset(0.5f, 1.0f, 0.8f, 1.0f, 0.8f);
            owner.iconSprite.registerEntityModifier(owner.iconPulseAlt);
            super.onModifierFinished(obj);
            return;
         }
         default: {
            // Covers step 3 and any other value, negatives included.
            MenuItemSprite owner = this.owner;
            owner.iconPulse.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
            owner.iconSprite.registerEntityModifier(owner.iconPulse);
            super.onModifierFinished(obj);
         }
      }
   }
}
