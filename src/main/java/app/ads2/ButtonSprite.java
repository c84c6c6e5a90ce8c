/*
 * Touchable sprite placed at (x, 0) that forwards a press to its AdManager through
 * onOnlineBannerClicked. The call fires only on the down action, yet onAreaTouched returns true
 * for every event, so the sprite consumes every touch on it. preDraw turns on dithering after the
 * superclass setup.
 */
package app.ads2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ButtonSprite extends Sprite {
    public final AdManager host;

    public ButtonSprite(AdManager host, float x, float width, float height, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, 0.0F, width, height, textureRegion, vertexBufferObjectManager);
        this.host = host;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            this.host.onOnlineBannerClicked();
        }
        return true;
    }

    @Override
    public final void preDraw(GLState gl, Camera camera) {
        super.preDraw(gl, camera);
        gl.enableDither();
    }
}
