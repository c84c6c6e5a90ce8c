/*
 * A sprite always 780 units wide, with position, height and texture given by the caller, that
 * turns on GL dithering each time it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BarSprite extends Sprite {

    public final GameScene6 layer;

    public BarSprite(GameScene6 layer, float x, float y, float a, TextureRegion region, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(x, y, 780, a, region, vertexbufferobjectmanager);
        this.layer = layer;
    }

    @Override
    public final void preDraw(GLState state, Camera pCamera) {
        // The base preDraw runs first, so the sprite's normal GL setup is in place before
        // dithering is enabled for this draw.
        super.preDraw(state, pCamera);
        state.enableDither();
    }
}
