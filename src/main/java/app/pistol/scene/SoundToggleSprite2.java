/*
 * Identical in behaviour to ModeToggleSprite: each touch-down cycles GameScene4's shotState
 * through 0, 1 and 2 and turns triggerSprite to 0, 143 or 82 degrees over 0.1 seconds. The
 * difference is that it plays the scene's clickSound. Both controls write the same scene fields,
 * so they share one selector state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite2 extends Sprite {
	public final GameScene4 scene;
	public SoundToggleSprite2(GameScene4 gameScene4, float pX, float pY, float pWidth, float pHeight,
							  TextureRegion modeTexture, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, modeTexture, pSpriteVertexBufferObject);
		this.scene = gameScene4;
	}
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			GameScene4 scene = this.scene;
			// cycle through the three selector positions
			scene.shotState++;
			// Wraps after 2, so the sequence repeats 0, 1, 2, 0.
			if (scene.shotState>2) {
				scene.shotState = 0;
			}
			// For example, state 1 sets the angle to 143 and the next touch moves to state 2 with
			// 82.
			if (scene.shotState==0) {
				scene.recoilOffset = 0.0f;
			} else if (scene.shotState==1) {
				scene.recoilOffset = 143.0f;
			} else {
				scene.recoilOffset = 82.0f;
			}
			// Removing the modifier before resetting prevents a double registration; the turn
			// starts from the current angle.
			this.scene.triggerSprite.unregisterEntityModifier(this.scene.triggerRotation);
			this.scene.triggerRotation.reset(0.1f, this.scene.triggerSprite.getRotation(), this.scene.recoilOffset);
			this.scene.triggerSprite.registerEntityModifier(this.scene.triggerRotation);
			if (this.scene.clickSound != null) {
				this.scene.clickSound.play();
			}
		}
		// Always returns true, so this area consumes every touch it receives.
		return true;
	}
	@Override
	public final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on after the superclass has prepared the draw.
		pGLState.enableDither();
	}
}
