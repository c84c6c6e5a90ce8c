/*
 * Touchable text label inside the panel at vertical offset 140 (110 + 30) that keeps a link to the
 * popup; its touch handler consumes every touch and takes no further action.
 */
package app.menu;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class EmailText extends TextLabel {
	public final FeedbackPopup menu;

	public EmailText(final FeedbackPopup menu, final float scale, final IFont font, final int length, final VertexBufferObjectManager vbo) {
		super(scale, 110.0f + 30.0f, "feedback@mail.example", font, length, vbo);

		this.menu = menu;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		event.isActionDown();

		return true;
	}
}
