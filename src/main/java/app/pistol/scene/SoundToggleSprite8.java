/*
 * Menu button, 60 by 60 at x 80, that on each press flips the activity's vibrationEnabled flag,
 * tints itself to show the state, saves preferences and plays the shared sound.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite8 extends Sprite {
    public final MenuScene owner;

    public SoundToggleSprite8(MenuScene ms, float y, TextureRegion region, VertexBufferObjectManager manager) {
        super(80f, y, 60f, 60f, region, manager);
        this.owner = ms;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            MenuScene ms = this.owner;
            MainActivity activity = ms.activity;
            if (activity.vibrationEnabled) {
                activity.vibrationEnabled = false;
                // Turning it off also stops any running vibration through the menu scene and greys
                // the button to half brightness; turning it on restores full white.
                ms.stopVibration();
                setColor(0.5f, 0.5f, 0.5f);
            } else {
                activity.vibrationEnabled = true;
                setColor(1f, 1f, 1f);
            }
            // Preferences are written on every press, so the new value is stored straight away.
            activity.savePreferences();
            Sound sound = activity.soundEffect;
            if (activity.soundEffect != null) {
                sound.play();
            }
        }
        return true;
    }
}
