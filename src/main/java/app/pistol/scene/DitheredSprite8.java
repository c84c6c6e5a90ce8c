/*
 * Fixed 200 by 200 sprite at (100, 200) that enables GL dithering each time it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Спрайт с включённым режимом dithering.
 */
public final class DitheredSprite8 extends Sprite {
    public final PistolScene owner;

    public DitheredSprite8(final PistolScene owner, final TextureRegion region,
                    final VertexBufferObjectManager vbo) {
        super(100, 200, 200, 200, region, vbo);

        this.owner = owner;
    }

    @Override
    public final void preDraw(final GLState glState, final Camera camera) {
        super.preDraw(glState, camera);
        // The base preDraw runs first and dither is enabled after it. The flag is not reset once
        // this sprite has drawn, so it stays set for later draws.
        glState.enableDither();
    }
}
