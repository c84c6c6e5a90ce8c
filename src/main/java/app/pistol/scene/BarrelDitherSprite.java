/*
 * Sprite owned by a GameScene11 that turns on GL dithering every time it is drawn. preDraw runs
 * the normal sprite setup first and then enables dithering, so the flag is set for this sprite's
 * draw and stays set on the GL state afterward.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BarrelDitherSprite extends Sprite {
    public final GameScene11 owner;

    public BarrelDitherSprite(GameScene11 owner, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
