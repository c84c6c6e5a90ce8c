package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * GameScene3's lever. It takes no touches itself: the hidden hammer sprite over it turns it
 * through the scene's leverRotate.
 */
public final class LeverSprite3 extends Sprite {
    public final GameScene3 scene;

    public LeverSprite3(GameScene3 scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
