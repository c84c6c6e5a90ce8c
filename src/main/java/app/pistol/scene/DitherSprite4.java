/*
 * Sprite for a GameScene11 whose preDraw enables GL dithering after the base sprite setup. The
 * dithering flag therefore applies to this sprite's draw and remains on in the shared GL state for
 * whatever draws next.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherSprite4 extends Sprite {
    public final GameScene11 owner;

    public DitherSprite4(GameScene11 owner, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
