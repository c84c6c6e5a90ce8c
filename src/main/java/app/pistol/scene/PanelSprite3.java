/*
 * Panel sprite of fixed width 380, at the caller's position and height, that enables GL dithering
 * when it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Спрайт панели шириной 380 с включённым режимом dithering.
 */
public final class PanelSprite3 extends Sprite {
    public final MenuScene scene;

    public PanelSprite3(final MenuScene scene, final float centerX, final float centerY,
                 final float height, final TextureRegion region,
                 final VertexBufferObjectManager vbo) {
        super(centerX, centerY, 380, height, region, vbo);

        this.scene = scene;
    }

    @Override
    public final void preDraw(final GLState glState, final Camera camera) {
        super.preDraw(glState, camera);
        // Dither is switched on after the base preDraw and is not switched off here, so it stays
        // set in GLState afterwards.
        glState.enableDither();
    }
}
