/*
 * Game-scene button, 60 by 60 at x 210, that on each press shows the scene's overlay sprite if it
 * is hidden or hides it if shown, then plays the shared sound.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleTouchSprite extends Sprite {
    public final GameScene2 owner;

    public ToggleTouchSprite(GameScene2 gs, float y, TextureRegion region, VertexBufferObjectManager manager) {
        super(210f, y, 60f, 60f, region, manager);
        this.owner = gs;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            GameScene2 gs = this.owner;
            // Visibility is read from the overlay itself, so the button keeps no state of its own.
            if (!gs.overlaySprite.isVisible()) {
                gs.overlaySprite.setVisible(true);
            } else {
                gs.overlaySprite.setVisible(false);
            }
            Sound sound = gs.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        // Returns true for every touch, so touches on the button are consumed here.
        return true;
    }
}
