/*
 * Steps a GameScene fire mode through 0, 1 and 2 on each finger-down and turns the button to the
 * matching angle of 0, 180 or 90 over 0.1 seconds. It then plays the click sound. The button turns
 * on dithering when drawn and consumes every touch.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RotateButton2 extends Sprite {

    public final GameScene owner;

    public RotateButton2(GameScene scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        GameScene scene;
        if (touch.isActionDown()) {
            scene = this.owner;
            scene.fireMode++;
            // Wraps after 2: a press in mode 2 gives 3, which is set back to 0, so the order is 0,
            // 1, 2, 0.
            if (scene.fireMode > 2) {
                scene.fireMode = 0;
            }
            int fireMode = scene.fireMode;
            if (fireMode == 0) {
                scene.aimProgress = 0.0F;
            } else if (fireMode == 1) {
                scene.aimProgress = 180.0F;
            } else {
                // Mode 2, and any value the first two checks miss, points to 90.
                scene.aimProgress = 90.0F;
            }
            // One modifier is shared, so it is removed before it is added again and never runs
            // twice at once.
            scene.rotateButton.unregisterEntityModifier(scene.rotationModifier);
            // Starting from getRotation means a press mid-turn continues from the current angle;
            // at 120 degrees on the way to 180, a press into mode 2 turns 120 to 90.
            scene.rotationModifier.reset(0.1F, scene.rotateButton.getRotation(), scene.aimProgress);
            scene.rotateButton.registerEntityModifier(scene.rotationModifier);
            Sound sound = scene.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        return true;
    }

    @Override
    public final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
