/*
 * Draws a sprite for a GameScene4 with OpenGL dithering switched on: preDraw lets the base sprite
 * set up its state first, then enables dither for this sprite's draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
//Custom sprite class; enables dithering
//
public final class DitheredSprite2 extends Sprite {

    public final GameScene4 gs;

    public DitheredSprite2(GameScene4 gs, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObject);
        this.gs = gs;
    }

    @Override
    public void preDraw(GLState pGlState, Camera pCamera) {
        super.preDraw(pGlState, pCamera);
        // Enabled after super.preDraw so the base setup runs first; nothing here disables it
        // again.
        pGlState.enableDither();
    }
}
