/*
 * A full-width sprite for MenuScene whose height the caller chooses. It turns on GL dithering each
 * time it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** MenuScene's gun body: 800 wide at (0, 110), drawn with dithering. */
public final class MenuBodySprite extends Sprite {
    public final MenuScene owner;

    public MenuBodySprite(MenuScene scene, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0F, 110.0F, 800.0F, h, region, vbo);
        owner = scene;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        // Dithering follows the parent's setup, so it is active for this sprite's own draw.
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
