/*
 * A 100 × 50 button on the level-select screen that moves to the next page on press. It slides the
 * shared content entity one page left and refreshes the level tiles. The scene's index is the
 * current page, and the scene's single moveModifier is reused for every slide.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class NextStepButton extends Sprite {

	public final LevelSelectScene scene;

	public NextStepButton(final LevelSelectScene LevelSelectScene, final float pX, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, 100, 50, pTextureRegion, pVertexBufferObjectManager);

		this.scene = LevelSelectScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		final LevelSelectScene mLevelSelectScene = this.scene;
		
		final MainActivity activity = mLevelSelectScene.activity;

		if (pSceneTouchEvent.isActionDown()) {

			final MoveModifier moveModifier = mLevelSelectScene.moveModifier;

			final Entity content = mLevelSelectScene.content;

			// Because the check runs before the increment, index can reach levelCount itself. With
			// levelCount 3, pages 0 to 3 are reachable.
			if (mLevelSelectScene.index<mLevelSelectScene.levelCount ) {

				mLevelSelectScene.index++;

				// The modifier is detached, reset from the content's current x to -index × 800,
				// and attached again. A tap mid-slide therefore continues from where the content
				// is. From page 1, index becomes 2 and the target x is -1600.
				content.unregisterEntityModifier(moveModifier);

				moveModifier.reset(mLevelSelectScene.moveDuration, content.getX(), -mLevelSelectScene.index*800, content.getY(), content.getY());

				content.registerEntityModifier(moveModifier);

				mLevelSelectScene.refreshLevels();

			}

			// The click plays even on the last page, where nothing moves.
			if (activity.SoundEffect != null)
			activity.SoundEffect.play();

			// The finger hint is hidden, and fingerClicked is set and saved, only on the first
			// press made while the hint is showing.
			if (mLevelSelectScene.fingerHint.isVisible() && !activity.fingerClicked) {

				mLevelSelectScene.fingerHint.setVisible(false);

				activity.fingerClicked = true;

				activity.savePreferences();

			}

		}

		return true;

	}
}
