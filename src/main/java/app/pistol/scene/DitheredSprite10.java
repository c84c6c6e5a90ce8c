/*
 * Sprite with a fixed width of 600 and a height chosen by the caller. It turns on GL dithering in
 * preDraw, after the base class has set up its own draw state, so this sprite is drawn with
 * dithering.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite10 extends Sprite {
    public final GameScene3 owner;

    public DitheredSprite10(GameScene3 owner, float pX, float pY, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 600, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }
    
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
