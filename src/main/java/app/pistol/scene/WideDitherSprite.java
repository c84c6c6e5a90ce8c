/*
 * Sprite for a PistolScene placed at the given start point with a height chosen by the caller. The
 * texture region is stretched to the fixed width. Dithering is enabled in preDraw after the base
 * setup, so it applies to this draw and stays set on the GL state afterward.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Dithered sprite with a fixed width of 720.
public final class WideDitherSprite extends Sprite {

    public final PistolScene owner;

    public WideDitherSprite(PistolScene owner, float startX, float startY, float height, TextureRegion textureRegion, VertexBufferObjectManager manager) {
        super(startX, startY, 720, height, textureRegion, manager);
        this.owner = owner;
    }

    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
