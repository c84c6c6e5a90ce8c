/*
 * A sprite 780 wide at the given position and height that turns on GL dithering each time it is
 * drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherSprite extends Sprite {

    public final GameLevel scene;

    public DitherSprite(final GameLevel scene,float x,float y,float h, ITextureRegion texture, VertexBufferObjectManager vbo){
        super(x,y,780,h,texture,vbo);
        this.scene=scene;
    }

    @Override
    public void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is enabled after super.preDraw, right before drawing. Nothing in this class
        // turns it off again.
        pGLState.enableDither();
    }

}
