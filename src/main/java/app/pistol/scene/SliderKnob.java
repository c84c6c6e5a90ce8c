/*
 * A sprite bound to a GameScene7 that turns on dithering in preDraw, after the base class has set
 * up its drawing state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SliderKnob extends Sprite {
    public final GameScene7 scene;

    public SliderKnob(final GameScene7 level, final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.scene = level;
    }

    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Nothing in this class turns dithering off again. GLState keeps it on for whatever draws
        // next unless other code disables it.
        pGLState.enableDither();
    }
}
