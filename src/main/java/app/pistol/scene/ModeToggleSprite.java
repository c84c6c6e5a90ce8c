/*
 * A touch control on GameScene4. On each touch-down it cycles shotState through 0, 1 and 2, maps
 * the state to a target angle in recoilOffset, and rotates triggerSprite there over 0.1 seconds
 * with the shared triggerRotation modifier. It plays the activity's soundEffect and draws with
 * dithering enabled. SoundToggleSprite2 writes the same scene fields, so either control advances
 * the same state.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ModeToggleSprite extends Sprite {
	public final GameScene4 scene;
	public ModeToggleSprite(GameScene4 gameScene4, float pX, float pY, float pWidth, float pHeight,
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
			// Wraps after 2; for example, state 2 plus one is 3, which becomes 0.
			if (scene.shotState>2) {
				scene.shotState = 0;
			}
			// State 0 gives angle 0, state 1 gives 143 and state 2 gives 82, so the order of turns
			// is 0 to 143 to 82 and back to 0.
			if (scene.shotState==0) {
				scene.recoilOffset = 0.0f;
			} else if (scene.shotState==1) {
				scene.recoilOffset = 143.0f;
			} else {
				scene.recoilOffset = 82.0f;
			}
			// Unregistering first keeps the modifier from being registered twice. Starting from
			// the current rotation lets a turn that is still running continue from where it is,
			// instead of jumping.
			this.scene.triggerSprite.unregisterEntityModifier(this.scene.triggerRotation);
			this.scene.triggerRotation.reset(0.1f, this.scene.triggerSprite.getRotation(), this.scene.recoilOffset);
			this.scene.triggerSprite.registerEntityModifier(this.scene.triggerRotation);
			if (this.scene.activity.soundEffect != null) {
				this.scene.activity.soundEffect.play();
			}
		}
		// Always returns true, consuming every touch on this area, including moves and releases.
		return true;
	}
	@Override
	public final void preDraw(GLState pGlState, Camera pCamera) {
		super.preDraw(pGlState, pCamera);
		// Dithering is enabled after the superclass preDraw has set up GL state for this sprite.
		pGlState.enableDither();
	}

}
