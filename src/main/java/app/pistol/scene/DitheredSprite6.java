/*
 * Sprite owned by a GameScene8 that draws like any Sprite of the given size, except that each
 * preDraw runs the base setup first and then enables GL dithering on the shared GLState.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite6 extends Sprite {
    public final GameScene8 owner;

    public DitheredSprite6(GameScene8 owner, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        state.enableDither();
    }

}
