/*
 * A 60 by 60 button at x 210. On each touch-down it flips the visibility of the scene's overlay
 * and plays the click sound, keeping no state of its own.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleVisibilitySprite extends Sprite {
    public final GameScene3 owner;

    public ToggleVisibilitySprite(GameScene3 scene, float height,
                                  TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(210, height, 60, 60, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // The current visibility is read on each touch, so the toggle stays correct even if
            // the overlay was shown or hidden elsewhere.
            if (owner.overlay.isVisible()) {
                owner.overlay.setVisible(false);
            } else {
                owner.overlay.setVisible(true);
            }
            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }
        }
        // True is returned for every event, so touches on this button are not passed on to other
        // touch areas.
        return true;
    }
}
