/*
 * Turns horizontal drags on this sprite into movement of the scene's trigger sprite, kept between
 * triggerStartX and triggerEndX, and counts one pull-and-return cycle. State lives in LevelScene:
 * elapsedTime holds the last touch X, shotCounter records that the end was reached, and
 * triggerPending is set when the trigger returns. All drags are ignored while reloading is true.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draggable slide: pulling it to the end and back again completes one cycle.
 */
public final class SlideSpriteThree extends Sprite {

    public final LevelScene arenaScene;

    public SlideSpriteThree(LevelScene arenaScene, float f, float f2, float f3, float f4, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(f, f2, f3, f4, textureRegion, vertexBufferObjectManager);
        this.arenaScene = arenaScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown() && !this.arenaScene.reloading) {
            // Records the starting X, so the first move measures its offset from here.
            this.arenaScene.elapsedTime = touchEvent.getX();
        }
        if (touchEvent.isActionMove() && !this.arenaScene.reloading) {
            // The offset is taken from the last event rather than the drag start. Example: last X
            // 300, now 320, trigger at 190 gives 210.
            f = touchEvent.getX() - this.arenaScene.elapsedTime;
            float x = this.arenaScene.triggerSprite.getX() + f;
            if (x < this.arenaScene.triggerStartX) {
                x = this.arenaScene.triggerStartX;
            }
            // With triggerEndX 200, 210 is clamped to 200.
            if (x > this.arenaScene.triggerEndX) {
                x = this.arenaScene.triggerEndX;
            }
            // The end can only be counted while the counter is 0, so holding at the end plays the
            // sound once.
            if (this.arenaScene.shotCounter == 0 && x >= this.arenaScene.triggerEndX && !this.arenaScene.triggerPending) {
                this.arenaScene.shotCounter = 1;
                Sound reloadSound1 = this.arenaScene.reloadSound1;
                if (reloadSound1 != null) {
                    reloadSound1.play();
                }
                MainActivity.logDebug("1");
            }
            // Completes the cycle only after the end was reached; triggerPending then blocks both
            // steps until something else clears it.
            if (this.arenaScene.shotCounter == 1 && x <= this.arenaScene.triggerStartX && !this.arenaScene.triggerPending) {
                this.arenaScene.shotCounter = 0;
                this.arenaScene.reloading = false;
                this.arenaScene.triggerPending = true;
                Sound reloadSound2 = this.arenaScene.reloadSound2;
                if (reloadSound2 != null) {
                    reloadSound2.play();
                }
                MainActivity.logDebug("0");
            }
            // Only the trigger sprite moves; this sprite stays where it is.
            this.arenaScene.triggerSprite.setX(x);
            // Storing the current X keeps the next offset incremental.
            this.arenaScene.elapsedTime = touchEvent.getX();
        }
        return true;
    }

    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
