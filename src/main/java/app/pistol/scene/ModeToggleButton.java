/*
 * A 60 × 60 tiled icon at x 150 that flips the activity's infinityBullets flag on each press. It
 * shows tile 1 when the flag is on and tile 0 when it is off, saves preferences, plays the click
 * sound when it is non-null and asks the scene to refresh its indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ModeToggleButton extends AnimatedSprite {

	public final PistolScene scene;

	public ModeToggleButton(PistolScene aScene, float y, TiledTextureRegion iconRegion, VertexBufferObjectManager vbo) {

		super(150f, y, 60f, 60f, iconRegion, vbo);

		scene = aScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		final MainActivity activity = scene.activity;

		if (touchEvent.isActionDown() ) {

			if (activity.infinityBullets) {

				activity.infinityBullets = false;
				
				setCurrentTileIndex(0);

			} else {

				activity.infinityBullets = true;

				setCurrentTileIndex(1);

				// Turning the mode on sets the first six ammoStates to 1, so the array needs at
				// least six slots.
				for (int i=0;i<6;i++) scene.ammoStates[i] = 1;

			}

			activity.savePreferences();

			if (activity.SoundEffect != null)
			activity.SoundEffect.play();

			scene.refreshIndicators();

		}

		return true;

	}
}
