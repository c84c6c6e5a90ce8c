/*
 * An 80-unit square at (20, 170.38498) in the panel that, on any touch down, reports action code 2
 * and dismisses the popup, rethrowing a dismiss failure as RuntimeException; it consumes every
 * touch.
 */
package app.menu;

import android.util.Log;

import app.util.Util;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class LaterButton extends Sprite {
	public final FeedbackPopup menu;

	public LaterButton(final FeedbackPopup menu, final TextureRegion text, final VertexBufferObjectManager vbo) {
		super(10 * 2, 170.38498f, 80, 80, text, vbo);

		this.menu = menu;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		// Unlike CloseButton it checks neither ready nor ratingDone.
		if (event.isActionDown()) {
			final FeedbackPopup menu = this.menu;

			menu.listener.onAction(2);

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
