/*
 * Opens a store listing from the main menu: on a finger-down touch it asks the activity to open
 * the store with a campaign tag, logs the returned mode, and plays the menu's shared sound effect.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SimilarAppIcon8 extends Sprite {
	public final MainMenuScene scene;

	public SimilarAppIcon8(final MainMenuScene scene, final TextureRegion appReg, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(0.0f, 0.0f, appReg, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		// The base handler runs first and its result is ignored, since this method returns true
		// for every touch.
		super.onAreaTouched(event, x, y);
		if (event.isActionDown()) {
			final MainMenuScene menuScene = this.scene;
			final MainActivity activity = menuScene.activity;
			int result = activity.openStoreWithCampaign("com.privanex.stungun", "pistol");

			// Only results of -3 or more are logged; for example -3 logs the value
			// "directButtonMode_=_-3".
			if (result >= -3) {
				menuScene.activity.logEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(result));
			}

			final Sound sound = menuScene.activity.soundEffect;
			if (sound != null) {
				sound.play();
			}
		}

		return true;
	}
}
