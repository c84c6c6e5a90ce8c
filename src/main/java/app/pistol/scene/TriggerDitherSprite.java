/*
 * Sprite belonging to a GameScene11 that, in preDraw, enables GL dithering after the standard
 * sprite setup. Dithering is thus active for this sprite's draw and stays on in the GL state for
 * later draws unless it is turned off.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TriggerDitherSprite extends Sprite {
    public final GameScene11 owner;
    public TriggerDitherSprite(GameScene11 owner, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
