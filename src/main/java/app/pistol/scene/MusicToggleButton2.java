/*
 * A 60 × 60 sprite at x 80 in GameScene8 that toggles the activity's vibrationEnabled flag on each
 * press. It greys or restores its own tint to match, saves the setting, plays the click and
 * refreshes the scene's indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MusicToggleButton2 extends Sprite {

	public final GameScene8 scene;

	public MusicToggleButton2(GameScene8 aScene, float y, TextureRegion iconRegion, VertexBufferObjectManager vbo) {

		super(80f, y, 60f, 60f, iconRegion, vbo);

		scene = aScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		if (touchEvent.isActionDown() ) {

			final MainActivity activity = scene.activity;

			if (activity.vibrationEnabled) {

				activity.vibrationEnabled = false;

				// Only the off path calls stopVibration; switching on starts nothing by itself.
				scene.stopVibration();

				setColor (0.5f, 0.5f, 0.5f); // Darken the button to indicate it's off

			} else {

				activity.vibrationEnabled = true;

				setColor (1.0f, 1.0f, 1.0f); // Reset color when enabled

			}

			activity.savePreferences();

			if (activity.SoundEffect != null)
			activity.SoundEffect.play();

			scene.refreshIndicators();

		}

		return true;

	}
}
