/*
 * A 60 by 60 button at x 150 that shows or hides the GameScene's help layer. Each press flips the
 * layer's current visibility and plays the activity's sound effect when there is one. It consumes
 * every touch event on its area.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleVisibilitySprite extends Sprite {
    public final GameScene owner;

    public ToggleVisibilitySprite(GameScene pOwner, final float pY,
            final ITextureRegion pITextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(150, pY, 60, 60, pITextureRegion, pVertexBufferObjectManager);

        this.owner = pOwner;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if ( pSceneTouchEvent.isActionDown() ) {
            GameScene scene = owner;
	    if (scene.helpLayer.isVisible()) {
		    scene.helpLayer.setVisible(false);
	    } else {
		scene.helpLayer.setVisible(true);
	    }
            // The sound is optional: when soundEffect is null the toggle still happens without it.
            if ( scene.activity.soundEffect != null ) {
                scene.activity.soundEffect.play();
            }
        }
        return true;
    }
}
