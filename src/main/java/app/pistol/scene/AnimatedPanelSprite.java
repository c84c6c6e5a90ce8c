/*
 * A 480-wide animated sprite linked to a MenuScene that switches on GL dithering each time it is
 * about to draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated panel sprite, 480 wide, drawn with dithering.
 */
public final class AnimatedPanelSprite extends AnimatedSprite {

    public final MenuScene menuScene;

    /**
     * f and f2 give the position and f3 the height; the width is always fixed at 480.
     */
    public AnimatedPanelSprite(MenuScene menuScene, float f, float f2, float f3, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(f, f2, 480.0f, f3, tiledTextureRegion, vertexBufferObjectManager);
        this.menuScene = menuScene;
    }

    /**
     * Dithering is enabled after the superclass preDraw has prepared the draw state.
     */
    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
