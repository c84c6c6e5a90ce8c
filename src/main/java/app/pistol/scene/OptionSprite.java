package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Second knob/bullet sprite at (98, 14), size 60x60.
 * Like ToggleButtonSprite but sets ammoStates[1]=1 and plays the reload sound at its normal rate.
 */
public final class OptionSprite extends Sprite {

	public final PistolScene ammoScene;

	public OptionSprite(PistolScene ammoScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(98f, 14f, 60f, 60f, textureRegion, vertexBufferObjectManager);
		this.ammoScene = ammoScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			int[] ammoStates_ = this.ammoScene.ammoStates;
			// Loads slot 1 only while it is empty. Repeated presses do nothing until it is set
			// back to 0.
			if (ammoStates_[1] == 0) {
				ammoStates_[1] = 1;
				this.setVisible(true);
				Sound reloadSound_ = this.ammoScene.reloadSound;
				if (reloadSound_ != null) {
					// No rate is set here. This plays the same ammoScene.reloadSound object that
					// ToggleButtonSprite sets a rate on.
					reloadSound_.play();
				}
			}
		}
		// Consumes every touch phase.
		return true;
	}

	@Override
	public final void preDraw(GLState gLState, Camera camera) {
		super.preDraw(gLState, camera);
		gLState.enableDither();
	}
}
