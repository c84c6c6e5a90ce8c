/*
 * A touch-area sprite in GameScene9 that calls pullTrigger when pressed and onInit when the touch
 * ends or is cancelled. Move events are claimed but trigger nothing.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PressButton extends Sprite {

	public final GameScene9 mScene9;

	public PressButton(final GameScene9 gameScene, final float pX, final float pY, final float width, final float height, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, width, height, pTextureRegion, pVertexBufferObjectManager);

		mScene9 = gameScene;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX,  final float touchAreaLocalY) {

		if (touchEvent.isActionDown()) {

			mScene9.pullTrigger();

		} else if (touchEvent.isActionUp() || touchEvent.isActionCancel()) {

			// Cancel is handled like up, so the scene still learns that the press ended when the
			// system aborts the gesture.
			mScene9.onInit();

		}

		return true;
	}

	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {

		super.preDraw(pGLState, pCamera);

		// Dithering is turned on after the base pre-draw has set up this sprite's GL state.
		pGLState.enableDither();
	}

}
