/*
 * A 200 by 220 touch area at 120, 50 on GameScene6 that handles the second step of the hitCount
 * sequence. On touch-down with hitCount 1, it advances the count to 2 and launches hingeSprite and
 * rightBar over 0.2 seconds. Both move 500 units in y and by the same random x offset, and
 * pinSound plays if it is loaded.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import app.util.GameUtils;

public final class ShakeSprite extends Sprite {
	public final GameScene6 scene;
	public ShakeSprite(GameScene6 backdropScene, TextureRegion region, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(120.0f, 50.0f, 200.0f, 220.0f, region, pSpriteVertexBufferObject);
		this.scene = backdropScene;
	}
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			GameScene6 scene = this.scene;
			if(scene.hitCount==1) {
				scene.hitCount++;
				// One offset is shared by both pieces so they move together; for example, if
				// randomInt returns 70, r is 20.
				float r = GameUtils.randomInt(100)-50;
				Entity entity = scene.hingeSprite;
				MoveModifier modifier = scene.moveA;
				// Each modifier is unregistered, reset from the piece's recorded start position
				// and registered again, so repeated use starts fresh.
				entity.unregisterEntityModifier(modifier);
				modifier.reset(0.2f, scene.hingeStartX, (scene.hingeStartX+r), scene.hingeStartY, (scene.hingeStartY+-500));
				entity.registerEntityModifier(modifier);
				entity = scene.rightBar;
				modifier = scene.moveB;
				entity.unregisterEntityModifier(modifier);
				modifier.reset(0.2f, scene.rightBarStartX, (scene.rightBarStartX+r), scene.rightBarStartY, (scene.rightBarStartY+-500));
				entity.registerEntityModifier(modifier);
				if (scene.pinSound != null) {
					scene.pinSound.play();
				}
			}
		}
		// The touch is left unhandled, so other touch areas still see it.
		return false;
	}
}
