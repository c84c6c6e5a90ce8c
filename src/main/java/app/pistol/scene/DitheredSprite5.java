/*
 * Sprite for GameScene9 that enables GL dithering in preDraw after the base setup, so its texture
 * is drawn with dithering on; it holds a back-reference to its scene.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite5 extends Sprite {

    public final GameScene9 scene;

    public DitheredSprite5(GameScene9 mActivity, float pX, float pY,
            float pWidth, float pHeight, TextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public void preDraw(GLState state, Camera camera)
    {
        // Base preDraw runs first so the standard GL state is in place before dithering is
        // switched on.
        super.preDraw(state, camera);
        state.enableDither();
    }
}
