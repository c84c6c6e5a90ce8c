/*
 * A touch-area sprite that, on press, clears a GameScene8's paused flag and plays its bolt
 * animation on triggerSprite, along with the magazine sound.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RestartButton extends Sprite {

	public final GameScene8 scene10;

	public RestartButton(final GameScene8 gameScene10, final float pX, final float pY, final float width, final float height, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, width, height, pTextureRegion, pVertexBufferObjectManager);

		scene10 = gameScene10;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {

		if (touchEvent.isActionDown()) {

			// Nothing happens while reloading or triggerHeld is set, so the bolt modifier is not
			// restarted in those states.
			if (!scene10.reloading && !scene10.triggerHeld) {

				scene10.paused = false;

				// boltModifier is reset to move from triggerStart to triggerEnd over reloadDelay2.
				// It is then re-attached, so the one instance runs again from its start.
				scene10.boltModifier.reset(scene10.reloadDelay2, scene10.triggerStartX, scene10.triggerEndX, scene10.triggerStartY, scene10.triggerEndY);
				
				scene10.triggerSprite.unregisterEntityModifier(scene10.boltModifier);
				scene10.triggerSprite.registerEntityModifier(scene10.boltModifier);

				if (scene10.magazineSound != null) scene10.magazineSound.play();


			}

		}

		return true;

	}
}
