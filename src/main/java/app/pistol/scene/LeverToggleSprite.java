/*
 * A 60 by 60 button at x 290, with its y given by the caller. Each touch-down flips the visibility
 * of the owning GameScene11's pauseOverlay and plays the activity's sound effect.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class LeverToggleSprite extends Sprite {
    public final GameScene11 owner;

    public LeverToggleSprite(GameScene11 gameScene11, float f, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(290.0f, f, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.owner = gameScene11;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            GameScene11 gameScene11 = this.owner;
            // Reading the current visibility and writing its opposite makes repeated presses
            // alternate show, hide, show.
            if (gameScene11.pauseOverlay.isVisible()) {
                gameScene11.pauseOverlay.setVisible(false);
            } else {
                gameScene11.pauseOverlay.setVisible(true);
            }
            // The sound is optional; a null soundEffect skips playback but the toggle still
            // happens.
            Sound sound = gameScene11.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        return true;
    }
}
