/*
 * A dithered menu sprite that works as a press-and-hold control. Touch-down calls the scene's
 * startAnimation, and lifting or cancelling the touch calls onInit.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HoldSprite2 extends Sprite {
    public final MenuScene owner;

    public HoldSprite2(MenuScene scene, float pX, float pY, float pWidth, float pHeight,
                TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {
        // Move events match neither branch and change nothing, so dragging a finger across the
        // sprite triggers no further calls.
        if (pSceneTouchEvent.isActionDown()) {
            owner.startAnimation();
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            // Cancel is handled together with up, so an interrupted gesture still reaches onInit.
            owner.onInit();
        }
        // Returning true marks every touch as handled, moves included, so the scene stops passing
        // it on to other touch areas.
        return true;
    }

    @Override
    public final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
