/*
 * A 60 by 60 dithered sprite at (133, 67) in the pistol scene. On a touch-down while slot 2 of the
 * scene's ammoStates is 0, it sets that slot to 1, shows itself and plays the reload sound.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OneShotSprite extends Sprite {
    public final PistolScene owner;

    public OneShotSprite(PistolScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(133, 67, 60, 60, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Only an exact 0 lets the body run; once the slot is 1, later touches do nothing here
            // until it is set back to 0.
            if (owner.ammoStates[2] == 0) {
                owner.ammoStates[2] = 1;
                setVisible(true);
                // The reload sound can be null; the slot and visibility change whether or not the
                // sound plays.
                if (owner.reloadSound != null) {
                    owner.reloadSound.play();
                }
            }
        }
        // Every event is consumed, including touches that change nothing.
        return true;
    }

    @Override
    public final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
