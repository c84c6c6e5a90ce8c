/*
 * A 60 by 60 button at x 80 that flips the activity's vibrationEnabled flag on touch down. It
 * greys itself when the flag is off and turns white when on, then saves preferences, plays the
 * click sound if one is loaded and refreshes the scene's indicators.
 */
package app.game.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MusicToggleSprite extends Sprite {
	public final ShootScene scene;
	public final MainActivity activity;

	public MusicToggleSprite(ShootScene s, float y, ITextureRegion tex, VertexBufferObjectManager vbm, MainActivity a) {
		super(80f, y, 60f, 60f, tex, vbm);
		scene = s;
		activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float lx, float ly) {
		// Only the down action toggles, so one tap changes the flag once. True is returned for
		// every event, so the touch is consumed.
		if (event.isActionDown()) {
			if (activity.vibrationEnabled) {
				activity.vibrationEnabled = false;
				// Turning the flag off also stops any vibration already running.
				scene.stopVibration();
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				activity.vibrationEnabled = true;
				setColor(1f, 1f, 1f);
			}
			activity.savePreferences();
			var snd = activity.soundEffect;
			if (snd != null) snd.play(); // звук нажатия
			scene.refreshIndicators();
		}
		return true;
	}
}
