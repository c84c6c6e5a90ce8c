/*
 * A 60 by 60 button at x 80 that flips the activity's vibration setting on each press. It dims
 * itself to half grey when the setting is off, saves preferences, plays the activity's sound
 * effect and asks the scene to refresh its indicators.
 */
package app.game.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton extends Sprite {
   public final GameScene scene;

   public SoundToggleButton(GameScene scene, float y, ITextureRegion region, VertexBufferObjectManager manager) {
      super(80.0F, y, 60.0F, 60.0F, region, manager);
      this.scene = scene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
      if (event.isActionDown()) {
         BaseGameScene scene = this.scene;
         MainActivity activity = scene.activity;
         if (activity.vibrationEnabled) {
            activity.vibrationEnabled = false;
            // Turning vibration off also stops any vibration in progress; turning it on starts
            // none.
            scene.stopVibration();
            this.setColor(0.5F, 0.5F, 0.5F);
         } else {
            activity.vibrationEnabled = true;
            this.setColor(1.0F, 1.0F, 1.0F);
         }

         // Preferences are saved on every toggle, before the click plays and the indicators
         // refresh.
         scene.activity.savePreferences();
         Sound sound = scene.activity.soundEffect;
         if (sound != null) {
            sound.play();
         }

         scene.refreshIndicators();
      }

      // Returns true for moves and lifts as well as presses, so this button consumes every touch
      // on it.
      return true;
   }
}
