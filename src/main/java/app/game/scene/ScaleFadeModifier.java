/*
 * A scale modifier that chains the scene's two pulse modifiers on its touch button. When a
 * variant-0 instance finishes it starts pulseOff, and any other variant starts pulseOn.
 */
package app.game.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

public final class ScaleFadeModifier extends ScaleModifier {
   public final BaseGameScene scene;
   public final int variant;

   public ScaleFadeModifier(BaseGameScene scene, int variant) {
      // All values are zero until a reset call supplies the duration and scales.
      super(0.0F, 0.0F, 0.0F);
      this.variant = variant;
      this.scene = scene;
   }

   @Override
   public final void onModifierStarted(IEntity entity) {
      // Both branches only call the base start handler; the variant matters only on finish.
      switch (this.variant) {
         case 0:
            super.onModifierStarted(entity);
            break;
         default:
            super.onModifierStarted(entity);
      }

   }

   @Override
   public final void onModifierFinished(IEntity entity) {
      // each pulse starts the opposite one on the knob when it finishes
      switch (this.variant) {
         case 0:
            // Half a second, with both axes scaling from 1.0 down to 0.8.
            this.scene.pulseOff.reset(0.5F, 1.0F, 0.8F, 1.0F, 0.8F);
            this.scene.touchButton.registerEntityModifier(this.scene.pulseOff);
            super.onModifierFinished(entity);
            break;
         default:
            // The reverse: both axes grow from 0.8 back to 1.0 over half a second.
            this.scene.pulseOn.reset(0.5F, 0.8F, 1.0F, 0.8F, 1.0F);
            this.scene.touchButton.registerEntityModifier(this.scene.pulseOn);
            super.onModifierFinished(entity);
      }

   }
}
