/*
 * Sprite fixed at x 0, y 130 and 800 wide with a caller-given height; it turns on GL dithering
 * each time it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Level 1 body strip of LevelScene: 800 wide at (0, 130), drawn with dithering. */
public final class BodySprite3 extends Sprite {
    public final LevelScene owner;

    public BodySprite3(LevelScene scene, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0F, 130.0F, 800.0F, h, region, vbo);
        owner = scene;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Enabled after super.preDraw, so the engine's own setup runs first, and nothing here
        // turns dithering off again.
        glState.enableDither();
    }
}
