/*
 * A slide-to-unlock control built on the scene's touchButton knob and lockAnimation track. A press
 * plays the key sound and shows the track and arrow at full alpha. Dragging moves the knob with
 * the finger, clamped at the track's top, and switches the track tile with a click whenever the
 * knob enters or leaves it. Releasing over the track runs scene.onInit and opens the options
 * scene; releasing anywhere else drops the knob back to bottomY and fades the track and arrow out.
 */
package app.game.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SwipeSlider extends Sprite {
   public final BaseGameScene scene;
   /**
    * The knob's y from the latest move event.
    */
   public float knobY;
   /**
    * Whether the knob overlapped the track at the last move, so the tile switch and click happen
    * once on entry and once on exit rather than on every move.
    */
   public boolean overTrack;

   public SwipeSlider(BaseGameScene scene, float y, TextureRegion region, VertexBufferObjectManager manager) {
      super(10.0F, y, 60.0F, 60.0F, region, manager);
      this.scene = scene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
      boolean actionDown = event.isActionDown();
      BaseGameScene scene = this.scene;
      if (actionDown) {
         Sound sound = scene.keySound;
         if (sound != null) {
            sound.play();
         }

         // Stops any fade left from an earlier release, so the alpha of 1 set below is not undone.
         scene.lockAnimation.unregisterEntityModifier(scene.alphaInModifier);
         scene.arrowSprite.unregisterEntityModifier(scene.alphaOutModifier);
         scene.lockAnimation.setAlpha(1.0F);
         scene.arrowSprite.setAlpha(1.0F);
      }

      if (event.isActionMove()) {
         // knob follows the finger but never rises above the track
         knobY = event.getY() - scene.touchButton.getHeight() / 2.0F;
         if (knobY < scene.lockAnimation.getY()) {
            knobY = scene.lockAnimation.getY();
         }

         scene.touchButton.setY(knobY);
         if (!overTrack && scene.touchButton.collidesWith(scene.lockAnimation)) {
            overTrack = true;
            scene.lockAnimation.setCurrentTileIndex(1);
            Sound sound = scene.keySound;
            if (sound != null) {
               sound.play();
            }
         } else if (overTrack && !scene.touchButton.collidesWith(scene.lockAnimation)) {
            overTrack = false;
            scene.lockAnimation.setCurrentTileIndex(0);
            Sound sound = scene.keySound;
            if (sound != null) {
               sound.play();
            }
         }
      }

      if (event.isActionUp()) {
         // Only a release while the knob overlaps the track unlocks.
         if (scene.touchButton.collidesWith(scene.lockAnimation)) {
            try {
               // onInit runs first; if it or any later step throws, the exception is swallowed,
               // the remaining steps are skipped, and the touch still counts as handled.
               scene.onInit();
               Sound sound = scene.unlockSound;
               if (sound != null) {
                  sound.play();
               }

               // Knob, tile and alphas go back to rest before the options scene is requested.
               scene.touchButton.setY(scene.bottomY);
               overTrack = false;
               scene.lockAnimation.setCurrentTileIndex(0);
               scene.lockAnimation.unregisterEntityModifier(scene.alphaInModifier);
               scene.arrowSprite.unregisterEntityModifier(scene.alphaOutModifier);
               scene.lockAnimation.setAlpha(0.0F);
               scene.arrowSprite.setAlpha(0.0F);
               scene.activity.showOptionsScene();
               return true;
            } catch (Exception e) {
               return true;
            }
         }

         // On a release away from the track, the knob snaps straight to bottomY, while the track
         // and arrow are restarted from their current alpha toward 0 with a duration of 0.8.
         scene.touchButton.setY(scene.bottomY);
         scene.lockAnimation.unregisterEntityModifier(scene.alphaInModifier);
         scene.alphaInModifier.reset(0.8F, scene.lockAnimation.getAlpha(), 0.0F);
         scene.lockAnimation.registerEntityModifier(scene.alphaInModifier);
         scene.arrowSprite.unregisterEntityModifier(scene.alphaOutModifier);
         scene.alphaOutModifier.reset(0.8F, scene.arrowSprite.getAlpha(), 0.0F);
         scene.arrowSprite.registerEntityModifier(scene.alphaOutModifier);
      }

      // Every touch on the slider is reported as handled.
      return true;
   }
}
