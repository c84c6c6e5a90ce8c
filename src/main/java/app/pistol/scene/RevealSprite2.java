/*
 * Tap target on PistolScene at (8, 74), 60 by 60, that fills slot 5 of the scene's ammoStates: the
 * first touch down while the slot is 0 sets it to 1, shows this sprite and plays the reload sound
 * if one is loaded.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RevealSprite2 extends Sprite {

    public final PistolScene scene;

    public RevealSprite2(PistolScene mActivity,
            TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(8f, 74f, 60f, 60f, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Once the slot holds 1, later taps are no-ops, so the sprite is shown and the sound
        // played once per fill.
        if (pSceneTouchEvent.isActionDown() && scene.ammoStates[5] == 0) {
            scene.ammoStates[5] = 1;
            this.setVisible(true);
            if (scene.reloadSound != null) scene.reloadSound.play();
        }
        return true;
    }

    @Override public void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        // Dithering is switched on after the base preDraw has set the GL state.
        state.enableDither();
    }
}
