/*
 * An 80-unit square at (360, 170.38498) in the panel: on touch down it reports action code 0, asks
 * the activity to open the store page for this app's package with the tag "pistol", then dismisses
 * the popup.
 */
package app.menu;

import android.util.Log;

import app.util.Util;

import com.privanex.pistol.MainActivity;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RateButton extends Sprite {
	public final FeedbackPopup menu;
	public final MainActivity activity;
	public RateButton(final FeedbackPopup menu, final TextureRegion text, final VertexBufferObjectManager vbo, final MainActivity activity) {
		// x is four gaps of 10 plus four widths of 80, giving 360, so the button's right edge is
		// at 440.
		super((10*4) + (80 * 4), 170.38498f, 80, 80, text, vbo);

		this.activity = activity;
		this.menu = menu;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		if (event.isActionDown()) {
			final FeedbackPopup menu = this.menu;

			// The listener hears of the choice before the store is opened and the popup dismissed.
			menu.listener.onAction(0);

			final String packageName = menu.packageName;



			this.activity.openStoreWithCampaign(packageName, "pistol");


			try {
				menu.dismiss();
			} catch (Throwable t) {
				Random random = Util.random;
				Log.d("MYLOG", t.toString());
				throw new RuntimeException(t);
			}
		}

		return true;
	}
}
