/*
 * A 380-wide sprite linked to a MenuScene that enables GL dithering before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel sprite, 380 wide, drawn with dithering.
 */
public final class PanelSprite4 extends Sprite {

    public final MenuScene menuScene;

    /**
     * f and f2 set the position and f3 the height; the width is fixed.
     */
    public PanelSprite4(MenuScene menuScene, float f, float f2, float f3, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(f, f2, 380.0f, f3, textureRegion, vertexBufferObjectManager);
        this.menuScene = menuScene;
    }

    /**
     * Dithering is turned on after the superclass preDraw has run.
     */
    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
