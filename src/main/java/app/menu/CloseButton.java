/*
 * A 35-by-35 close sprite at (415, 10) inside the feedback panel that, on touch down while the
 * popup is ready, reports an action code chosen by whether a rating was already given and then
 * dismisses the popup.
 */
package app.menu;

import android.util.Log;

import app.util.Util;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CloseButton extends Sprite {
	public final FeedbackPopup menu;

	public CloseButton(final FeedbackPopup menu, final TextureRegion texture, final VertexBufferObjectManager vbo) {
		super(415.0f, 10.0f, 30 + 5, 30 + 5, texture, vbo);

		this.menu = menu;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		if (event.isActionDown() && this.menu.ready) {
			final FeedbackPopup menu = this.menu;
			final ActionListener listener = menu.listener;

			// Code 2 is sent before the star bar records a rating and 1 after; 2 is also what
			// LaterButton sends.
			if (!menu.ratingDone) {
				listener.onAction(2);
			} else {

				listener.onAction(1);
			}

			try {
				this.menu.dismiss();
			} catch (Throwable t) {
				Random random = Util.random;
				Log.d("MYLOG", t.toString());
				throw new RuntimeException(t);
			}
		}

		// Returning true consumes every touch on this sprite, including moves and ups.
		return true;
	}
}
