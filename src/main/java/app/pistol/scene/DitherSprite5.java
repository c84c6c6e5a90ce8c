/*
 * Menu-scene sprite with an explicit position and size that turns on GL dithering each time it is
 * drawn, after the base preDraw has set up its own drawing state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherSprite5 extends Sprite {
    public final MenuScene owner;

    public DitherSprite5(MenuScene ms, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.owner = ms;
    }

    @Override
    public final void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        // Dithering is turned on after super.preDraw, and nothing in this class turns it off
        // again.
        state.enableDither();
    }
}
