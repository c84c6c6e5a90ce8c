/*
 * A menu-scene sprite with caller-given position, size and region that enables GL dithering just
 * before it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite9 extends Sprite {
    public final MenuScene owner;

    public DitheredSprite9(MenuScene scene, final float pX, final float pY, final float pWidth, final float pHeight,
                    final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        // All placement and texture arguments go straight to Sprite unchanged; the scene is kept
        // only in owner.
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final void preDraw(final GLState pGLState, final Camera pCamera) {
        // The parent's preDraw runs first, and dithering is enabled afterward so that it applies
        // to this sprite's own draw call.
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
