/*
 * Touch button for a GameScene9 scene. On a finger-down, and only while the magazine is not
 * moving, it marks the gun unchambered and unloaded. It then moves clipSprite from its start to
 * its end position with handOutModifier over outDuration and plays magazineSound if it is loaded.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// ============================================================
// RESET BUTTON
// ============================================================
public final class ResetButton extends Sprite {

	public final GameScene9 owner;

	public ResetButton(
			final GameScene9 gameScene9,
			final float buttonX,
			final float buttonY,
			final float buttonSize,
			final TextureRegion resetRegion,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		// Height is always 300; buttonSize sets only the width.
		super(buttonX, buttonY, buttonSize, 300, resetRegion, vertexBufferObjectManager);
		owner = gameScene9;
	}

	@Override
	public boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			final GameScene9 scene = owner;
			if(!scene.magazineMoving) {
				scene.chambered = false;
				scene.magazineLoaded = false;
				// The modifier is reset before it is registered, so each tap restarts the move
				// from the clip's start position.
				scene.handOutModifier.reset(scene.outDuration,
						scene.clipStartX,
						scene.clipEndX,
						scene.clipStartY,
						scene.clipEndY);

				// Unregistering first keeps a second tap from attaching the same modifier twice.
				scene.clipSprite.unregisterEntityModifier(scene.handOutModifier);
				scene.clipSprite.registerEntityModifier(scene.handOutModifier);

				if(scene.magazineSound != null) {
					scene.magazineSound.play();
				}
			}
		}
		// Returns true for every event, so touches are consumed even when the magazine is moving.
		return true;
	}
}
