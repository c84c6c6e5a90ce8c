/*
 * A drag handle for a GameScene7 that runs a pull-and-return cycle. Dragging moves scene.trigger
 * sideways within triggerStartX..triggerEndX and keeps scene.safety at recoil to its right.
 * Reaching the end sets shotIndex to 1. Coming back to the start then closes the cycle, sets
 * needsReload and shellReady, and plays load2Sound.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SliderThumb extends Sprite {
	public final GameScene7 scene;

	public SliderThumb(final GameScene7 scene, final float x, final float y, final float width, final float height, final TextureRegion textureRegion, final VertexBufferObjectManager spriteVertexBufferObject) {
		super(x, y, width, height, textureRegion, spriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
		// A press only re-anchors leverAngle, which holds the last finger X. On the first touch of
		// a cycle it also marks fired, turns the safety to 180 and plays load1Sound. No touch does
		// anything while reloading is set.
		if(event.isActionDown() && scene.reloading == false) {
			scene.leverAngle = event.getX();
			if(scene.fired == false && scene.needsReload == false) {
				scene.fired = true;
				scene.safety.setRotation(180f);
				if(scene.load1Sound != null)
					scene.load1Sound.play();
			}
		}

		// Moves are ignored once needsReload is set. A move can also start the cycle when no
		// qualifying press came first.
		if(event.isActionMove() && scene.reloading == false && scene.needsReload == false) {
			if(scene.fired == false && scene.needsReload == false) {
				scene.fired = true;
				scene.safety.setRotation(180f);
				if(scene.load1Sound != null)
					scene.load1Sound.play();
			}
			// Example: anchor 300, finger at 320 and trigger at 150 give 170, which is then
			// clamped to triggerStartX..triggerEndX.
			final float deltaX = event.getX() - scene.leverAngle;
			float xPosition = scene.trigger.getX() + deltaX;
			if(xPosition < scene.triggerStartX) {
				xPosition = scene.triggerStartX;
			}
			if(xPosition > scene.triggerEndX) {
				xPosition = scene.triggerEndX;
			}
			if(scene.shotIndex == 0 && xPosition >= scene.triggerEndX && scene.needsReload == false) {
				scene.shotIndex = 1;
				if(scene.shellReady == true) {
					scene.resetShell();
				}
				if(scene.load4Sound != null)
					scene.load4Sound.play();
			}
			if(scene.shotIndex == 1 && xPosition <= scene.triggerStartX && scene.needsReload == false) {
				scene.shotIndex = 0;
				scene.reloading = false;
				scene.needsReload = true;
				if(scene.load2Sound != null)
					scene.load2Sound.play();
				scene.safety.setRotation(0f);
				if(scene.shellReady == false) {
					scene.shellReady = true;
				}
			}
			scene.trigger.setX(xPosition);
			scene.safety.setX(xPosition + scene.recoil);
			// Re-anchoring after each move keeps every delta incremental. Because of the clamp,
			// dragging past an end adds no travel that must be undone.
			scene.leverAngle = event.getX();

		}
		// Returns true for every event, so every touch on this area counts as handled.
		return true;
	}
}
