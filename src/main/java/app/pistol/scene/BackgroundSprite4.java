/*
 * Background sprite with a fixed width of 580 and a caller-given position and height, kept with
 * the GameScene2 it belongs to, that turns on GL dithering each time it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackgroundSprite4 extends Sprite {

    public final GameScene2 owner;

    public BackgroundSprite4(GameScene2 scene, float x, float y, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, 580.0F, h, region, vbo);
        owner = scene;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Dithering is enabled after the base preDraw, so it is on while this sprite draws;
        // nothing here turns it off again.
        glState.enableDither();
    }
}
