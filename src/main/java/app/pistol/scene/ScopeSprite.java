/*
 * Game-scene sprite with an explicit position and size that enables GL dithering as part of every
 * draw, once the base preDraw has prepared the sprite's own drawing state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ScopeSprite extends Sprite {
    public final GameScene owner;

    public ScopeSprite(GameScene gs, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.owner = gs;
    }

    @Override
    public final void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        // Enabled after super.preDraw and left on here; this class never disables it.
        state.enableDither();
    }
}
