/*
 * A dithered touch area for GameScene4 that starts a magazine move. On touch-down, unless the
 * scene's reloadingActive flag is set, it clears hammerCocked and shotFired, restarts magazineMove
 * from the magazine start point to its end point with pullStrength as the first argument, and
 * plays magazineSound if it loaded.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ReloadSprite extends Sprite {
	public final GameScene4 controller;

	public ReloadSprite(GameScene4 gameSceneMagic4, float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
		controller = gameSceneMagic4;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (controller.reloadingActive == false) {				
				controller.hammerCocked = false;
				controller.shotFired = false;

				controller.magazineMove.reset(controller.pullStrength, controller.magazineStartX, controller.magazineEndX, controller.magazineStartY, controller.magazineEndY);

				// Unregistering and then registering again makes the move restart even if it was
				// still running from an earlier touch.
				controller.magazineSprite.unregisterEntityModifier(controller.magazineMove);
				controller.magazineSprite.registerEntityModifier(controller.magazineMove);
				
				if (controller.magazineSound != null)
					controller.magazineSound.play();
			}
		}
		// Returning true marks every touch on this area as handled, including ignored ones during
		// a reload, so none of them reach areas below or the scene listener.
		return true;
	}

	@Override
	public final void preDraw(GLState pGLState, Camera camera) {
		super.preDraw(pGLState, camera);
		pGLState.enableDither();
	}
}
