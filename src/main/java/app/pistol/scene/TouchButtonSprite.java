/*
 * A dithered touch area for GameScene4 that behaves like a held trigger. Touch-down calls
 * pullTrigger(), and lift or cancel calls onInit(), so each press is paired with an onInit() call
 * once the touch ends.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TouchButtonSprite extends Sprite {
	public final GameScene4 controller;

	public TouchButtonSprite(GameScene4 gameSceneMagic4, float pX, float pY,
			float pWidth, float pHeight, TextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				vertexBufferObjectManager);
		controller = gameSceneMagic4;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			controller.pullTrigger();
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			controller.onInit();
		}
		// Returning true consumes every event, so touches here never pass to areas below or to the
		// scene listener.
		return true;
	}

	@Override
	public final void preDraw(GLState pGLState, Camera camera) {
		super.preDraw(pGLState, camera);
		pGLState.enableDither();
	}
}
