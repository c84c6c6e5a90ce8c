package app.game.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Swipe-down control. Releasing the knob over the track opens the options scene.
 */
public final class SwipeSlider extends Sprite {
   public final BaseGameScene scene;

   public SwipeSlider(BaseGameScene scene, float y, TextureRegion region, VertexBufferObjectManager manager) {
      super(10.0F, y, 60.0F, 60.0F, region, manager);
      this.scene = scene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
      boolean actionDown = event.isActionDown();
      BaseGameScene scene = this.scene;
      if (actionDown) {
         Sound sound = scene.tickSound;
         if (sound != null) {
            sound.play();
         }

         // Any pending fade-out is cancelled so the track and its glow stay fully visible while
         // dragging.
         scene.track.unregisterEntityModifier(scene.trackFade);
         scene.trackGlow.unregisterEntityModifier(scene.glowFade);
         scene.track.setAlpha(1.0F);
         scene.trackGlow.setAlpha(1.0F);
      }

      if (event.isActionMove()) {
         // knob follows the finger but never rises above the track
         scene.knobY = event.getY() - scene.knobHeight / 2.0F;
         if (scene.knobY < scene.track.getY()) {
            scene.knobY = scene.track.getY();
         }

         scene.knob.setY(scene.knobY);
         // The overTrack flag makes the tick sound play only when the knob enters or leaves the
         // track, not on every move.
         if (!scene.overTrack && scene.knob.collidesWith(scene.track)) {
            scene.overTrack = true;
            scene.track.setCurrentTileIndex(1);
            Sound sound = scene.tickSound;
            if (sound != null) {
               sound.play();
            }
         } else if (scene.overTrack && !scene.knob.collidesWith(scene.track)) {
            scene.overTrack = false;
            scene.track.setCurrentTileIndex(0);
            Sound sound = scene.tickSound;
            if (sound != null) {
               sound.play();
            }
         }
      }

      if (event.isActionUp()) {
         if (scene.knob.collidesWith(scene.track)) {
            try {
               // Track and glow are hidden at once rather than faded. Any exception is swallowed,
               // and the event still counts as consumed.
               scene.onInit();
               Sound sound = scene.releaseSound;
               if (sound != null) {
                  sound.play();
               }

               scene.knob.setY(scene.homeY);
               scene.overTrack = false;
               scene.track.setCurrentTileIndex(0);
               scene.track.unregisterEntityModifier(scene.trackFade);
               scene.trackGlow.unregisterEntityModifier(scene.glowFade);
               scene.track.setAlpha(0.0F);
               scene.trackGlow.setAlpha(0.0F);
               scene.activity.showOptionsScene();
               return true;
            } catch (Exception e) {
               return true;
            }
         }

         scene.knob.setY(scene.homeY);
         scene.track.unregisterEntityModifier(scene.trackFade);
         // A release off the track fades both out over 0.8 s, starting from their current alpha.
         scene.trackFade.reset(0.8F, scene.track.getAlpha(), 0.0F);
         scene.track.registerEntityModifier(scene.trackFade);
         scene.trackGlow.unregisterEntityModifier(scene.glowFade);
         scene.glowFade.reset(0.8F, scene.trackGlow.getAlpha(), 0.0F);
         scene.trackGlow.registerEntityModifier(scene.glowFade);
      }

      // Every touch event is consumed.
      return true;
   }
}
