/*
 * Turns horizontal drags into movement of a GameScene5 slide and a two-step loading cycle. The
 * scene's slideEntity follows the finger's change in X, clamped between slideStartX and slideEndX.
 * Reaching the right end while shotCount is 0 sets it to 1 and plays load1Sound. Dragging back to
 * the left end then resets shotCount to 0, clears firing, sets fireRequested and plays load2Sound.
 * While firing is true, drags are ignored.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DragSprite extends Sprite {

	public final GameScene5 owner;

	public DragSprite(final GameScene5 gameScene5, 
			final float slideWidth,
			final float h,
			final float w,
			final float slideHeight,
			final TextureRegion slideTexture,
			final VertexBufferObjectManager vertexBufferObject) {
		super(slideWidth,h,w,slideHeight,slideTexture,vertexBufferObject);
		owner = gameScene5;
	}
	public boolean onAreaTouched(final TouchEvent sceneTouchEvent
			,final float touchAreaLocalX, final float touchAreaLocalY) {
		boolean pressedDown = sceneTouchEvent.isActionDown();
		boolean moved = sceneTouchEvent.isActionMove();
		final GameScene5 scene = owner;
		if (pressedDown && !scene.firing) {
			// Stores where the finger landed so the first move measures its delta from here.
			scene.slideOffset = sceneTouchEvent.getX();
		}
		if (moved && !scene.firing) {
			float currentTouchX = sceneTouchEvent.getX();
			float movementX = currentTouchX - scene.slideOffset;
			// The entity moves by the finger's change, not to the finger: entity at 100, last
			// touch 200, touch now 230 gives newX 130.
			float newX = scene.slideEntity.getX() + movementX;

			if (newX < scene.slideStartX) {
				newX = scene.slideStartX;
			}
			if (newX > scene.slideEndX) {
				newX = scene.slideEndX;
			}

			// stage 0 → touch right
			if (scene.shotCount == 0
					&& newX >= scene.slideEndX
					&& !scene.fireRequested) {

				scene.shotCount = 1;
				if (scene.load1Sound != null) {
					scene.load1Sound.play();
				}
				MainActivity.logDebug("1");
			}
			// stage 1 → touch left
			if (scene.shotCount == 1
					&& newX <= scene.slideStartX
					&& !scene.fireRequested) {

				scene.shotCount = 0;
				scene.firing = false;
				scene.fireRequested = true;

				if (scene.load2Sound != null) {
					scene.load2Sound.play();
				}
				MainActivity.logDebug("0");
			}

			// призначаємо позицію
			scene.slideEntity.setX(newX);

			// Resetting the reference on each move keeps deltas per event; without it, each event
			// would add the whole distance since the press.
			scene.slideOffset = sceneTouchEvent.getX();
		}

		// Returns true on every event, so the touch is always consumed, even when firing blocks
		// it.
		return true;
	}
	@Override
	public final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
