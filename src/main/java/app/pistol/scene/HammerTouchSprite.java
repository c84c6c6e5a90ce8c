/*
 * Turns a touch on this sprite into the handle's recoil. On the first contact of a touch, unless
 * the scene is jammed, it clears the scene's hammerCocked and magazineInserted flags, restarts
 * recoilAnimation on handleSprite and plays magazineSound if it loaded. Every touch is consumed,
 * jammed or not.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HammerTouchSprite extends Sprite {
	public final GameScene11 scene;

	public HammerTouchSprite(final GameScene11 scene, final float pX, final float pY, final float pWidth,
			final float pHeight, final TextureRegion pTextureRegion, final VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent, final float x, final float y) {
		if (touchEvent.isActionDown()) {
			if (!scene.jammed) {
				scene.hammerCocked = false;
				scene.magazineInserted = false;

				// The single modifier instance is reset with the current coordinates and then
				// removed and re-added, so a run still in progress restarts instead of being
				// registered twice.
				scene.recoilAnimation.reset(scene.recoilY, scene.handleX, scene.handleStartX, scene.handleY,
						scene.handleEndY);
				scene.handleSprite.unregisterEntityModifier(scene.recoilAnimation);
				scene.handleSprite.registerEntityModifier(scene.recoilAnimation);

				if (scene.magazineSound != null)
					scene.magazineSound.play();
			}
		}
		return true;

	}

	@Override
	public final void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is turned on after the parent's preDraw has set up its state for this sprite's
		// draw.
		pGLState.enableDither();
	}

}
