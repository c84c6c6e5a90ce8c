/*
 * A 60 by 60 button at x 80 for a GameScene4 scene that flips the activity's vibration setting on
 * each finger-down. Turning it off also stops any running vibration and greys the button; turning
 * it on makes the button white. Either way the choice is saved, a click plays if loaded, and the
 * scene refreshes its indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton3 extends Sprite {
	public final GameScene4 owner;

	public SoundToggleButton3(final GameScene4 gameScene4, 
			final float buttonY,
			final TextureRegion vibrationToggleRegion,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		super(80, buttonY, 60, 60, vibrationToggleRegion, vertexBufferObjectManager);
		owner = gameScene4;
	}

	@Override
	public boolean onAreaTouched(
			final TouchEvent event, 
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (event.isActionDown()) {
			final GameScene4 scene = owner;
			final MainActivity activity = scene.activity;
			if (activity.vibrationEnabled) {
				activity.vibrationEnabled = false;
				// Stops a vibration that is already running, so switching off takes effect at
				// once.
				scene.stopVibration();
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				activity.vibrationEnabled = true;
				setColor(1f, 1f, 1f);
			}
			// Saved on both branches, so the new value persists either way.
			activity.savePreferences();
			final Sound fx = activity.soundEffect;
			if (fx != null) {
				fx.play();
			}
			scene.refreshIndicators();
		}
		// Every event is consumed; only the finger-down does anything.
		return true;
	}
}
