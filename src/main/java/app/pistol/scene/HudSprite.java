/*
 * Sprite tied to a GameScene8 that turns on OpenGL dithering in every draw pass, with its position
 * and size given by the caller.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HudSprite extends Sprite {
    public final GameScene8 scene;

    public HudSprite(
            GameScene8 gameScene8,
            float f,
            float f2,
            float f3,
            float f4,
            TextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager
    ) {
        super(f, f2, f3, f4, textureRegion, vertexBufferObjectManager);
        this.scene = gameScene8;
    }

    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        // Dither is enabled only after the inherited preDraw has prepared shader and buffer state
        // for this sprite.
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
