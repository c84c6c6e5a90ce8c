/*
 * A two-frame toggle in GameScene for the activity's infinite-bullets setting. Touch down flips
 * the setting, sets the matching ammo count and frame, saves preferences, plays the click sound
 * and refreshes the ammo indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tile 0 shows the setting off and tile 1 shows it on. The frame is set through the scene's
 * infinityToggle field, not on this instance directly.
 */
public final class ToggleAnimatedSprite extends AnimatedSprite {

    // Fields:
    public final GameScene owner;

    // Class constructor:
    public ToggleAnimatedSprite(GameScene levelScene, float offsetY,
        TiledTextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // Fixed at x 150 and 60 by 60; only the vertical offset comes from the caller.
        super(150, offsetY, 60, 60, textureRegion, vbom);
        this.owner = levelScene;
    }

    // При нажатии:
  @Override
  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
      if (pSceneTouchEvent.isActionDown()) {
          if (owner.activity.infinityBullets) {
              owner.activity.infinityBullets = false;
              owner.infinityToggle.setCurrentTileIndex(0);
              // Turning the setting off restores ammoCount from displayedAmmo.
              owner.ammoCount = owner.displayedAmmo;
          } else {
              owner.activity.infinityBullets = true;
              // While the setting is on, ammoCount is 99999, not displayedAmmo, so the two only
              // match again after toggling off.
              owner.ammoCount = 99999;
              owner.infinityToggle.setCurrentTileIndex(1);
          }
          owner.activity.savePreferences();   // сохранение настроек
          if (owner.activity.soundEffect != null) {
              owner.activity.soundEffect.play();
          }
          // Indicators are refreshed last, after the count and frame have both changed.
          owner.refreshIndicators();    // обновляем табло с пулями
      }
      return true;
  }

}
