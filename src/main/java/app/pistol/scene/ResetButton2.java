/*
 * A touch-area sprite in GameScene9 that empties the weapon on press. It clears the chambered and
 * magazineLoaded flags and animates clipSprite out with the scene's handOutModifier and magazine
 * sound.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ResetButton2 extends Sprite {

	public final GameScene9 scene9;

	public ResetButton2(final GameScene9 gameScene9, final float pX, final float pY, final float width, final float height, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, width, height, pTextureRegion, pVertexBufferObjectManager);

		scene9 = gameScene9;

	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {

		if (touchEvent.isActionDown()) {

			// Presses are ignored while magazineMoving is true. The clip animation is then not
			// restarted mid-move, and both flags keep their values.
			if (!scene9.magazineMoving) {

				scene9.chambered = false;

				scene9.magazineLoaded = false;

				// The modifier is reset to run from clipStart to clipEnd over outDuration. It is
				// then unregistered and registered again, so the single instance is attached only
				// once.
				scene9.handOutModifier.reset(scene9.outDuration, scene9.clipStartX, scene9.clipEndX, scene9.clipStartY, scene9.clipEndY);

				scene9.clipSprite.unregisterEntityModifier(scene9.handOutModifier);
				scene9.clipSprite.registerEntityModifier(scene9.handOutModifier);

				if (scene9.magazineSound != null) scene9.magazineSound.play();

			}

		}

		return true;

	}

	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
