/*
 * Button 60 square at x = 80 that switches the activity's vibrationEnabled setting on each press,
 * saves it, plays the click sound and refreshes the scene's indicators; it shows grey while
 * vibration is off.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
//Toggle button; greyed out while switched off
//
public final class MusicToggleButton extends Sprite {

    public final GameScene2 gs;

    public MusicToggleButton(GameScene2 gs, final float y, final TextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(80, y, 60, 60, pTextureRegion, vertexBufferObjectManager);
        this.gs = gs;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Acts only on the down action, so one tap toggles once; every event still returns true,
        // so the touch is consumed.
        if (touchEvent.isActionDown()) {
            if (gs.activity.vibrationEnabled) {
                gs.activity.vibrationEnabled = false;
                // Switching off also stops any running vibration through the scene, and halves
                // each color channel to grey the button.
                gs.stopVibration();
                setColor(0.5f, 0.5f, 0.5f);
            } else {
                gs.activity.vibrationEnabled = true;
                setColor(1f, 1f, 1f);
            }
            gs.activity.savePreferences();
            // play sound effect
            Sound sound = gs.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
            // ensure indicators are updated
            gs.refreshIndicators();
        }
        return true;
    }

}
