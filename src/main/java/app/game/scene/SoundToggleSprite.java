/*
 * A 60 by 60 button at x 80 in a GameLevel that flips the activity's vibrationEnabled flag on
 * touch down, reaching the activity through the scene. It greys when off and turns white when on,
 * then saves preferences, plays the click sound if loaded and refreshes indicators.
 */
package app.game.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite extends Sprite {
	public final GameLevel scene;

	public SoundToggleSprite(GameLevel scene, float y, ITextureRegion tex, VertexBufferObjectManager vbm) {
		super(80f, y, 60f, 60f, tex, vbm);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float lx, float ly) {
		// Only the down action toggles, so a tap flips the flag once. True is returned for every
		// event, so moves and ups are consumed too.
		if (event.isActionDown()) {
			MainActivity activity = scene.activity;
			if (activity.vibrationEnabled) {
				activity.vibrationEnabled = false;
				// Turning off also stops vibration already in progress.
				scene.stopVibration();
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				activity.vibrationEnabled = true;
				setColor(1f, 1f, 1f);
			}
			scene.activity.savePreferences();
			Sound snd = scene.activity.soundEffect;
			if (snd != null) snd.play();
			scene.refreshIndicators();
		}
		return true;
	}
}
