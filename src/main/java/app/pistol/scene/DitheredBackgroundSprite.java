/*
 * An 800-wide sprite placed at (0, 150), with its height supplied by the caller, drawn with GL
 * dithering switched on.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredBackgroundSprite extends Sprite {
    public final GameScene owner;

    public DitheredBackgroundSprite(GameScene scene, float refHeight, TextureRegion region, VertexBufferObjectManager gameActivityVertexBufferObjectManager) {
        super(0, 150, 800, refHeight, region, gameActivityVertexBufferObjectManager);

        this.owner = scene;
    }

    @Override
    public final void preDraw(final GLState pGLState, final Camera pCamera) {
        // Dithering is enabled after the parent's preDraw has set up transform and state, so it is
        // in effect when this quad draws; this class never switches it off again.
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
