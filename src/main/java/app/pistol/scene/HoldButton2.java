/*
 * Press-and-release button for GameScene: finger-down calls onTriggerPressed, and lifting or
 * cancelling calls onInit, so the scene gets a start and an end for each touch. It also turns on
 * dithering when drawn and reports every touch as handled.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HoldButton2 extends Sprite {

    public final GameScene owner;

    public HoldButton2(GameScene scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        GameScene scene;
        if (touch.isActionDown()) {
            scene = this.owner;
            scene.onTriggerPressed();
        } else if (touch.isActionUp() || touch.isActionCancel()) {
            scene = this.owner;
            scene.onInit();
        }
        return true;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
