/*
 * A 60 × 60 sprite at x 210 that shows or hides the scene's overlaySprite on each press and plays
 * the click when SoundEffect is non-null.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class VisibilityToggleButton extends Sprite {

	public final PistolScene scene;

	public VisibilityToggleButton(PistolScene aScene, float y, TextureRegion iconRegion, VertexBufferObjectManager vbo) {

		super(210f, y, 60f, 60f, iconRegion, vbo);

		scene = aScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		if (touchEvent.isActionDown() ) {

			// The new state is always the opposite of the current visibility, so the button keeps
			// no state of its own.
			if (scene.overlaySprite.isVisible()) {

				scene.overlaySprite.setVisible(false);

			} else {

				scene.overlaySprite.setVisible(true);

			}

			if (scene.activity.SoundEffect != null)
			scene.activity.SoundEffect.play();

			}

		return true;

	}
}
