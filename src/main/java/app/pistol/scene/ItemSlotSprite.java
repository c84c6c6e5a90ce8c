/*
 * A 60 by 60 sprite fixed at (105, 123) that acts as a one-time switch on the owning PistolScene.
 * The first touch-down while slot 3 of ammoStates is 0 sets that slot to 1, shows the sprite and
 * plays the reload sound. Later touches find the slot already at 1 and change nothing.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ItemSlotSprite extends Sprite {
    public final PistolScene owner;

    public ItemSlotSprite(
            PistolScene PistolScenef,
            TextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager
    ) {
        super(105.0f, 123.0f, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.owner = PistolScenef;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        int[] iArr;
        // The array is fetched only for touch-down events, because && stops at a non-down event.
        if (touchEvent.isActionDown() && (iArr = this.owner.ammoStates)[3] == 0) {
            iArr[3] = 1;
            setVisible(true);
            Sound sound = this.owner.reloadSound;
            // A null reloadSound just skips playback; the slot and visibility still change.
            if (sound != null) {
                sound.play();
            }
        }
        // Returning true consumes every touch on the sprite, including the ignored ones.
        return true;
    }

    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
