/*
 * Sprite whose width is fixed at 600, whatever size the caller has in mind, that enables GL
 * dithering in preDraw after the base Sprite has set up its own draw state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredBannerSprite extends Sprite {
    public final GameScene11 owner;

    public DitheredBannerSprite(GameScene11 owner, float x, float y, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, 600.0F, height, region, manager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
