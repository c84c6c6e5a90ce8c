/*
 * Relays touches on the trigger sprite to GameScene11: a press calls fire, a release or cancel
 * calls onInit. The sprite draws with GL dithering on.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * GameScene11's trigger: down pulls it (fire), up lets it go back (onInit).
 */
public final class HammerSprite6 extends Sprite {
    public final GameScene11 owner;

    public HammerSprite6(GameScene11 scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        // Move events reach neither method but are still consumed by the return below.
        if (touch.isActionDown()) {
            // Fires once per press, since only the down event gets here.
            owner.fire();
        } else if (touch.isActionUp() || touch.isActionCancel()) {
            owner.onInit();
        }
        // Consuming every phase keeps touches from falling through to areas beneath the trigger.
        return true;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        // Dithering is enabled after the parent's draw setup, so it applies to this sprite's
        // vertices.
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
