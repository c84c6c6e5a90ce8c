/*
 * Fills the first ammo slot once. Its state lives in PistolScene's shared ammoStates array, which
 * this sprite never resets.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import app.util.GameUtils;

/**
 * Knob/bullet sprite at (36, 16), size 60x60.
 * A touch sets ammoStates[0]=1, shows the sprite and plays the reload sound at a slightly varied rate.
 */
public final class ToggleButtonSprite extends Sprite {

	public final PistolScene ammoScene;

	public ToggleButtonSprite(PistolScene ammoScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(36f, 16f, 60f, 60f, textureRegion, vertexBufferObjectManager);
		this.ammoScene = ammoScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			int[] ammoStates_ = this.ammoScene.ammoStates;
			// This guard makes repeat taps do nothing while slot 0 is already 1.
			if (ammoStates_[0] == 0) {
				ammoStates_[0] = 1;
				this.setVisible(true);
				Sound reloadSound_ = this.ammoScene.reloadSound;
				if (reloadSound_ != null) {
					// randomFloat(0.1f) returns 0 to 0.1, so the rate falls between 1.0 and 1.1; a
					// draw of 0.05 gives 1.05. OptionSprite plays this same Sound object without
					// setting a rate.
					reloadSound_.setRate(GameUtils.randomFloat(0.1f) + 1.0f);
					this.ammoScene.reloadSound.play();
				}
			}
		}
		// Returns true for every touch, including moves and lifts.
		return true;
	}

	@Override
	public final void preDraw(GLState gLState, Camera camera) {
		super.preDraw(gLState, camera);
		gLState.enableDither();
	}
}
