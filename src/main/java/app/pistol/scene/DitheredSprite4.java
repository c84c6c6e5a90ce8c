/*
 * Sprite for a GameScene9 that switches on OpenGL dithering each time it is drawn, keeping a
 * reference to the scene it was built for.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite4 extends Sprite {
    public final GameScene9 scene;

    public DitheredSprite4(
            GameScene9 scene,
            float x,
            float y,
            float width,
            float height,
            TextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager
    ) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        // The base preDraw sets up the sprite's own GL state first, so dithering is enabled on top
        // of it and is in effect when the vertices are drawn.
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
