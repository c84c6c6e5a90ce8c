/*
 * Sprite placed at the caller's position, size and region that switches on GL dithering each time
 * it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Спрайт с текстурой и включённым режимом dithering.
 */
public final class DitheredRegionSprite extends Sprite {
    public final LevelScene scene;

    public DitheredRegionSprite(final LevelScene scene, final float x, final float y, final float width, final float height,
                         final TextureRegion region, final VertexBufferObjectManager vbo) {
        super(x, y, width, height, region, vbo);

        this.scene = scene;
    }

    @Override
    public final void preDraw(final GLState glState, final Camera camera) {
        super.preDraw(glState, camera);
        // Dither is enabled after the base preDraw and is not turned off here. The setting
        // therefore remains in GLState for the draws that follow unless it is changed elsewhere.
        glState.enableDither();
    }
}
