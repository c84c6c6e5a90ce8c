/*
 * An 800-wide strip at y 150, with its height and texture given by the caller, that enables GL
 * dithering on each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GroundSprite extends Sprite {

    public final GameScene7 host;

    public GroundSprite(GameScene7 host, float h, TextureRegion t, VertexBufferObjectManager vbo) {
        super(0, 150, 800, h, t, vbo);
        this.host = host;
    }

    @Override
    public final void preDraw(GLState state, Camera pCamera) {
        // Dithering is switched on only after the base sprite's own preDraw setup has run.
        super.preDraw(state, pCamera);
        state.enableDither();
    }
}
