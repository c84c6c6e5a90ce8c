/*
 * GameScene3 button that, on finger-down while not lowered, not cocked and slideLocked, restarts
 * two animations together: the casingTumble move on bar and the leverRotate turn on lever. It also
 * plays the bolt sound and clears isIdle, turns on dithering when drawn, and consumes every touch.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ReloadButton extends Sprite {

    public final GameScene3 owner;

    public ReloadButton(GameScene3 scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        if (touch.isActionDown()) {
            GameScene3 scene = this.owner;
            // If any one of the three conditions fails, the press leaves every field and animation
            // as it was.
            if (!scene.lowered && !scene.cocked && scene.slideLocked) {
                // The modifier is unregistered before reset and registered after, so a press while
                // it is still running restarts it instead of attaching it a second time.
                scene.bar.unregisterEntityModifier(scene.casingTumble);
                scene.casingTumble.reset(scene.moveStep, scene.barStartX, scene.barEndX, scene.barStartY, scene.barEndY);
                scene.bar.registerEntityModifier(scene.casingTumble);
                Sound sound = scene.boltSound;
                if (sound != null) {
                    sound.play();
                }
                scene.lever.unregisterEntityModifier(scene.leverRotate);
                // The turn starts from the lever's current angle, so a press during an unfinished
                // turn continues from where it stopped toward rotateTarget over boltDuration.
                scene.leverRotate.reset(scene.boltDuration, scene.lever.getRotation(), scene.rotateTarget);
                scene.lever.registerEntityModifier(scene.leverRotate);
                // isIdle is cleared only when the animations actually start.
                scene.isIdle = false;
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
