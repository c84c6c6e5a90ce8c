/*
 * A touch area on GameScene6 that acts only on the first touch-down of the sequence counted by
 * hitCount. When hitCount is 0, it moves the count to 1, hides sideBar and plays the activity's
 * soundEffect if it is loaded.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HideOnTouchSprite extends Sprite {
	public final GameScene6 scene;
	public HideOnTouchSprite(GameScene6 backdropScene, float posX, float posY, float width, float height,
							 TextureRegion region, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(posX, posY, width, height, region, pSpriteVertexBufferObject);
		this.scene = backdropScene;
	}
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			GameScene6 scene = this.scene;
			// hitCount orders the steps: this sprite handles step 0 and ShakeSprite handles step
			// 1, so later touches here do nothing.
			if (scene.hitCount==0) {
				scene.hitCount++;
				scene.sideBar.setVisible(false);
				if (scene.activity.soundEffect != null) {
					scene.activity.soundEffect.play();
				}
			}
		}
		// Returning false leaves the touch unhandled, so other touch areas can still receive it.
		return false;
	}
}
