/*
 * Turns a touch on the invisible 440-wide bar into a 1 to 5 star rating: touch down starts a drag,
 * down and move recolour the stars up to the finger, and release stores selectedRating, sets
 * ratingDone and starts each star's animation. Once ratingDone is set, every later touch is
 * consumed without effect.
 */
package app.menu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class StarRatingBar extends Sprite {
	public final FeedbackPopup menu;

	public StarRatingBar(final FeedbackPopup menu, final ITextureRegion texture, final VertexBufferObjectManager vbo) {
		super(10, 170.38498f, 400 + 40, 80, texture, vbo);
		this.menu = menu;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		if (event.isActionDown() && !menu.ratingDone) {
			menu.dragging = true;
		}

		if ((event.isActionDown() && !menu.ratingDone) || (event.isActionMove() && menu.dragging && !menu.ratingDone)) {
			// Each fifth of the width is one slot of 88; x = 200 gives 200/88 + 1 = 3.27,
			// truncated to 3, so stars 0 to 2 take starColor3 and stars 3 and 4 go back to white.
			final int star = (int) ((x / (menu.starBar.getWidth() / 5)) + 1);

			for (int i = 0; i < star; i++) {
				if (star == 1) {
					menu.stars[i].setColor(menu.starColor1);
				} else if (star == 2) {
					menu.stars[i].setColor(menu.starColor2);
				} else if (star == 3) {
					menu.stars[i].setColor(menu.starColor3);
				} else if (star == 4) {
					menu.stars[i].setColor(menu.starColor4);
				} else if (star == 5) {
					menu.stars[i].setColor(menu.starColor5);
				}
			}

			for (int i = star; i < 5; i++) {
				menu.stars[i].setColor(1, 1, 1);
			}
		}

		// Release only counts after a down on this bar set dragging, and it uses the same slot
		// formula as the recolouring above.
		if ((event.isActionUp()) && menu.dragging && !menu.ratingDone) {
			menu.selectedRating = (int) ((x / (menu.starBar.getWidth() / 5)) + 1);
			menu.ratingDone = true;
			menu.dragging = false;

			for (int i = 0; i < 5; i++) {
				menu.stars[i].registerEntityModifier(menu.starAnimations[i]);
			}
		}
		return true;
	}
}
