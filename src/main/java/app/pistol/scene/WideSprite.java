/*
 * A sprite with a fixed width of 780, placed and sized in height by the caller, that enables GL
 * dithering before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class WideSprite extends Sprite {

    public final GameScene6 layer;

    public WideSprite(GameScene6 layer, float x, float y, float a, TextureRegion region, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(x, y, 780, a, region, vertexbufferobjectmanager);
        this.layer = layer;
    }

    @Override
    public final void preDraw(GLState state, Camera pCamera) {
        // The base sprite's preDraw runs first, so dithering is added on top of its usual GL
        // setup.
        super.preDraw(state, pCamera);
        state.enableDither();
    }
}
