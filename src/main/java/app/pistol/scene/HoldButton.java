/*
 * A touch-area sprite that forwards touches on itself to its GameScene10. A press calls
 * releaseTrigger, and a release or cancel calls onInit.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HoldButton extends Sprite {

	public final GameScene10 scene;

	public HoldButton(final GameScene10 gameScene10, final float pX, final float pY, final float width, final float height, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, width, height, pTextureRegion, pVertexBufferObjectManager);

		scene = gameScene10;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		// Cancel is treated like up, so onInit still runs when the system aborts the gesture.
		// Returning true claims every event, moves included.
		if (touchEvent.isActionDown()) {

			scene.releaseTrigger();

		} else if (touchEvent.isActionUp() || touchEvent.isActionCancel()){

			scene.onInit();
		}

		return true;
	}

	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {

		super.preDraw(pGLState, pCamera);

		// Dithering is enabled after the base pre-draw has set up this sprite's GL state.
		pGLState.enableDither();
	}
}
