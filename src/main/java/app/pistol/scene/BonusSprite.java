/*
 * A touch target for GameScene6, fixed at (320, 5) and sized 350x150. A touch-down while the
 * scene's hitCount is exactly 2 bumps the count, restarts the lever rotation and the black
 * sprite's colour fade, and plays handleSound if it loaded.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BonusSprite extends Sprite {
	public final GameScene6 scene;

	public BonusSprite(GameScene6 bonusSCene,
			TextureRegion pTextureRegion, 
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(320, 5, 350, 150, pTextureRegion, vertexBufferObjectManager);
		scene = bonusSCene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The check and the increment together make this act once; at 3, further touches do
			// nothing here until hitCount is 2 again.
			if (scene.hitCount == 2) {
				++scene.hitCount;
				scene.rotatingLever.unregisterEntityModifier(scene.updateHandler);
				scene.updateHandler.reset(0.1f, 0, -30);
				scene.rotatingLever.registerEntityModifier(scene.updateHandler);
				
				scene.BlackSprite.unregisterEntityModifier(scene.colorFade);
				scene.colorFade.reset(3.3f, 1, 0, 1, 0, 1, 0);
				scene.BlackSprite.registerEntityModifier(scene.colorFade);				
				if (scene.handleSound != null)
		        	scene.handleSound.play();
			}
		}
		// Returning false leaves the touch unhandled, so it can still reach other touch areas and
		// the scene listener.
		return false;
	}	
}
