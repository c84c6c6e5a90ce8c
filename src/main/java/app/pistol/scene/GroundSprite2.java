/*
 * Ground strip at (0, 150) with width 800 and a caller-given height, tied to a LevelScene, that
 * turns on GL dithering whenever it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GroundSprite2 extends Sprite {

    public final LevelScene owner;

    public GroundSprite2(LevelScene scene, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0F, 150.0F, 800.0F, h, region, vbo);
        owner = scene;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Set after the base preDraw so dithering is active for this sprite's draw.
        glState.enableDither();
    }
}
