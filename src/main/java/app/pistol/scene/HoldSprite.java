/*
 * Press-and-hold control for GameScene8: touch down calls the scene's fire(), and lifting or
 * cancelling the touch calls onInit(), so each press is followed by the scene's reset step.
 * Dithering is enabled before drawing.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HoldSprite extends Sprite {

    public final GameScene8 scene;

    public HoldSprite(GameScene8 mActivity, float pX, float pY,
            float pWidth, float pHeight, TextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            scene.fire();
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            scene.onInit();
        }
        // Returning true consumes every action, including moves, which are otherwise ignored.
        return true;
    }
    @Override public void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
