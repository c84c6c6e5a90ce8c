/*
 * A ScaleModifier whose start and finish callbacks run follow-up steps chosen by action. Actions 0
 * and 1 come from a LevelSelectScene, and when one finishes it starts another scale modifier on
 * the scene's fingerHint. The popup constructor sets action 2, which uses the default branches:
 * ready is cleared when the popup's scale-in starts and set when it ends. On finish, the star
 * picker is swapped for either the review or the email controls. Any other type given to the first
 * constructor also reaches the default branches, which cast target to FeedbackPopup.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseBackOut;

import app.menu.CloseButton;
import app.menu.EmailText;
import app.menu.FeedbackPopup;
import app.menu.LaterButton;
import app.menu.RateButton;
import app.menu.StarRatingBar;

public final class  ScaleFinishedModifier extends ScaleModifier {

public final int action;
public final Entity target;

public ScaleFinishedModifier ( final LevelSelectScene aScene, final int type ) {

	super(0f, 0f, 0f);

	action = type;

	target = aScene;

}

@Override
public void onModifierFinished(final IEntity pItem) {

	switch (action) {

	default:

		super.onModifierFinished(pItem);

		final FeedbackPopup popup = (FeedbackPopup)target;

		popup.ready = true;

		final Sprite[] stars = popup.stars;

		final Entity subtitleText = popup.subtitleText;

		final Entity headlineText = popup.headlineText;

		final StarRatingBar starRatingBar = popup.starBar;

		final Scene aScene = popup.scene;

		// A selectedRating at or above startRating shows the review texts with the rate and later
		// buttons. A rating below it shows the write texts and the email text. If startRating were
		// 4, a rating of 4 takes the first path and a rating of 3 takes the second.
		if (popup.selectedRating>=popup.startRating) {

			final LaterButton laterButton = popup.laterButton;

			final RateButton rateButton = popup.rateButton;

			aScene.unregisterTouchArea(starRatingBar);

			final CloseButton closeButton = popup.closeButton;

			aScene.unregisterTouchArea(closeButton);

			headlineText.setVisible(false);

			subtitleText.setVisible(false);

			closeButton.setVisible(false);

			// Both paths hide exactly the first five stars, so stars must hold at least five.
			for (int i=0;i<5;i++) stars[i].setVisible(false);

			popup.reviewText1.setVisible(true);

			popup.reviewText2.setVisible(true);

			rateButton.setVisible(true);

			laterButton.setVisible(true);

			aScene.registerTouchArea(rateButton);

			aScene.registerTouchArea(laterButton);

		} else {

			// Unlike the other path, this one leaves the close button visible and touchable.
			final EmailText emailText = popup.emailText;

			aScene.unregisterTouchArea(starRatingBar);

			headlineText.setVisible(false);

			subtitleText.setVisible(false);

			for (int i=0;i<5;i++) stars[i].setVisible(false);

			popup.writeText1.setVisible(true);

			popup.writeText2.setVisible(true);

			emailText.setVisible(true);

			aScene.registerTouchArea(emailText);

		}

	break;

	case 0:

		final LevelSelectScene LevelSelectScene = (LevelSelectScene)target;

		// When action 0 finishes, scaleUp is reset to scale the hint from 1.3 to 1.1 over 0.5 s.
		// When action 1 finishes, scaleDown runs from 1.1 to 1.3.
		LevelSelectScene.scaleUp.reset(0.5f, 1.3f, 1.1f, 1.3f, 1.1f);

		LevelSelectScene.fingerHint.registerEntityModifier(LevelSelectScene.scaleUp);

		super.onModifierFinished(pItem);

	break;

	case 1:

		final LevelSelectScene LevelSelectScene2 = (LevelSelectScene)target;

		LevelSelectScene2.scaleDown.reset(0.5f, 1.1f, 1.3f, 1.1f, 1.3f);

		LevelSelectScene2.fingerHint.registerEntityModifier(LevelSelectScene2.scaleDown);

		super.onModifierFinished(pItem);

	break;

	}

}

@Override
public void onModifierStarted(final IEntity pItem) {

	switch (action) {

	default:

		super.onModifierStarted(pItem);

		((FeedbackPopup)target).ready = false;

	break;

	case 0:

		super.onModifierStarted(pItem);

	break;

	case 1:

		super.onModifierStarted(pItem);

	break;

	}
}

public ScaleFinishedModifier ( final FeedbackPopup popup, final EaseBackOut ease ) {

	// Runs for 0.6 s from scale 0.8 to 1.0 on both axes with the given ease. Action 2 routes it to
	// the default branches.
	super(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, ease);

	action = 2;

	target = popup;

}
}
