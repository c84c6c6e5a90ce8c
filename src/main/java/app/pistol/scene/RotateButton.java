/*
 * A touch-area sprite in GameScene10 that cycles the scene's fireMode through 0, 1 and 2 on each
 * press. It turns safetySprite to match and plays the click when it is non-null.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RotateButton extends Sprite {

	public final GameScene10 scene;

	public RotateButton(final GameScene10 gameScene, final float pX, final float pY, final float width, final float height, final TextureRegion pTextureRegion, final VertexBufferObjectManager p) {

		super(pX, pY, width, height, pTextureRegion, p);

		scene = gameScene;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {

		if (touchEvent.isActionDown()) {

			scene.fireMode = scene.fireMode + 1;

			// The wrap keeps fireMode in 0 to 2: a press at 2 gives 3, which is reset to 0.
			if (scene.fireMode > 2 ) scene.fireMode = 0;

			scene.safetySprite.unregisterEntityModifier(scene.triggerModifier);

			// triggerModifier is restarted with 0.1 s, the sprite's current rotation as start and
			// -10 × fireMode as end, so the end angle is 0, -10 or -20. Starting from the current
			// angle means a quick second press continues from where the sprite is.
			scene.triggerModifier.reset(0.1f, scene.safetySprite.getRotation(), -10f*scene.fireMode);

			scene.safetySprite.registerEntityModifier(scene.triggerModifier);

			if (scene.activity.SoundEffect != null)scene.activity.SoundEffect.play();

		}

		return true;
	}

	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {

		super.preDraw(pGLState, pCamera);

		pGLState.enableDither();
	}
}
