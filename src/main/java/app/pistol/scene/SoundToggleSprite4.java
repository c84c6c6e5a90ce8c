/*
 * A 60 by 60 button at x 80 that flips the activity's vibrationEnabled setting on each touch down.
 * It dims to half grey when vibration is off and shows full colour when it is on, then saves
 * preferences, plays the activity's click sound if one is loaded and asks the scene to refresh its
 * indicators. Other touch actions change nothing but are still consumed.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite4 extends Sprite {
    public final GameScene11 scene;

    public SoundToggleSprite4(final GameScene11 scene, final float y,
                              final TextureRegion region, final VertexBufferObjectManager vbo) {
        super(80f, y, 60f, 60f, region, vbo);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float x, final float y) {
        if (touchEvent.isActionDown()) {
            if (scene.activity.vibrationEnabled) {
                scene.activity.vibrationEnabled = false;
                scene.stopVibration();
                setColor(0.5f, 0.5f, 0.5f);
            } else {
                scene.activity.vibrationEnabled = true;
                setColor(1f, 1f, 1f);
            }
            scene.activity.savePreferences();

            Sound s = scene.activity.soundEffect;
            if (s != null) {
                s.play();
            }
            scene.refreshIndicators();
        }
        return true;
    }
}
