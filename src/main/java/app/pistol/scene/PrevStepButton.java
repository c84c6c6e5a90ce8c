/*
 * A 100 × 50 button at x 70 that pages the level-select content one step back. It is the
 * counterpart of NextStepButton and shares the scene's index, content and moveModifier.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PrevStepButton extends Sprite {

	public final LevelSelectScene scene;

	public PrevStepButton(final LevelSelectScene LevelSelectScene, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(70, pY, 100, 50, pTextureRegion, pVertexBufferObjectManager);

		this.scene = LevelSelectScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionDown() ) {

			final LevelSelectScene LevelSelectScene = this.scene;

			final MoveModifier moveModifier = LevelSelectScene.moveModifier;

			final Entity content = LevelSelectScene.content;

			// On page 0 nothing moves, so index never drops below 0. From page 1, index becomes 0
			// and the content slides back to x 0.
			if (LevelSelectScene.index>0 ) {

				LevelSelectScene.index--;

				// Detaching, resetting from the current x and re-attaching restarts the one shared
				// modifier, even mid-slide.
				content.unregisterEntityModifier(moveModifier);
				
				moveModifier.reset(LevelSelectScene.moveDuration, content.getX(), -LevelSelectScene.index*800, content.getY(), content.getY());

				content.registerEntityModifier(moveModifier);
				
				LevelSelectScene.refreshLevels();;
			}

			// The click sounds even when the first page is already showing.
			if (LevelSelectScene.activity.SoundEffect != null) LevelSelectScene.activity.SoundEffect.play();

			
		}

		return true;
	}
}
