/*
 * A promo icon on the main menu. A touch-down asks the activity to open a store page with a
 * campaign tag and logs the result code when it is -3 or higher. It then plays the activity's
 * sound effect if one is loaded.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Promo icon for a related app; pressing it opens the store page and logs the result.
 */
public final class SimilarAppIcon0 extends Sprite {

	public final MainMenuScene mainMenuScene;

	public SimilarAppIcon0(MainMenuScene mainMenuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0f, 0f, textureRegion, vertexBufferObjectManager);
		this.mainMenuScene = mainMenuScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		// The superclass handler runs first, but its return value is discarded.
		super.onAreaTouched(touchEvent, x, y);
		if (touchEvent.isActionDown()) {
			MainActivity mainActivity = this.mainMenuScene.activity;
			int buttonMode = MainActivity.buttonMode;
			int openStoreWithCampaign_ = mainActivity.openStoreWithCampaign("com.example.chainsaw", "pistol");
			// Codes below -3 skip the log, but the sound below still plays.
			if (openStoreWithCampaign_ >= -3) {
				String string = Integer.toString(openStoreWithCampaign_);
				// The char additions build the label, so result 0 logs "directButtonMode_=_0".
				mainActivity.logEvent("direct_button_clicked", "directButtonMode_" + '=' + '_' + string);
			}
			Sound sound_ = mainActivity.soundEffect;
			if (sound_ != null) {
				sound_.play();
			}
		}
		// The icon consumes every event, including move and up events.
		return true;
	}
}
