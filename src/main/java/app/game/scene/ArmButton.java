/*
 * A fixed-size touchable sprite that does something only on a finger press while the shared game
 * scene is at stage 2. It then moves the stage on, restarts the scene's spin and colour animations
 * and plays the handle sound.
 */
package app.game.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ArmButton extends Sprite {
   public final GameScene scene;

   public ArmButton(GameScene scene, TextureRegion region, VertexBufferObjectManager manager) {
      super(220.0F, 5.0F, 450.0F, 150.0F, region, manager);
      this.scene = scene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
      if (event.isActionDown()) {
         GameScene scene = this.scene;
         // Only stage 2 reacts, and the increment to 3 makes any later press do nothing until the
         // stage is set back to 2.
         if (scene.stage == 2) {
            ++scene.stage;
            // Unregistering before the reset and registering again restarts the modifier with the
            // new values instead of adding a second copy.
            scene.movingLayer.unregisterEntityModifier(scene.spinModifier);
            scene.spinModifier.reset(0.1F, 0.0F, -40.0F);
            scene.movingLayer.registerEntityModifier(scene.spinModifier);
            scene.ringSprite.unregisterEntityModifier(scene.colorModifier);
            scene.colorModifier.reset(4.2F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
            scene.ringSprite.registerEntityModifier(scene.colorModifier);
            Sound sound = scene.handleSound;
            if (sound != null) {
               sound.play();
            }

            // Both exits return false, so the press is never reported as handled.
            return false;
         }
      }

      return false;
   }
}
