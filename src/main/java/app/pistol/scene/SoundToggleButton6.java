/*
 * A 60 × 60 sprite at x 80 in PistolScene that toggles the activity's vibrationEnabled flag on
 * each press. It greys or restores its own tint, saves preferences, plays the click and refreshes
 * the scene's indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton6 extends Sprite {

	public final PistolScene scene;

	public SoundToggleButton6(PistolScene aScene, float y, TextureRegion iconRegion, VertexBufferObjectManager vbo) {

		super(80f, y, 60f, 60f, iconRegion, vbo);

		scene = aScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		if (touchEvent.isActionDown() ) {

			if (scene.activity.vibrationEnabled) {

				scene.activity.vibrationEnabled = false;

				// Only the off path calls stopVibration; switching on starts nothing by itself.
				scene.stopVibration();

				setColor (0.5f, 0.5f, 0.5f); // Darken the button to indicate it's off

			} else {

				scene.activity.vibrationEnabled = true;

				setColor (1.0f, 1.0f, 1.0f); // Reset color when enabled

			}

			scene.activity.savePreferences();

			if (scene.activity.SoundEffect != null)
			scene.activity.SoundEffect.play();

			scene.refreshIndicators();

		}

		return true;

	}
}
