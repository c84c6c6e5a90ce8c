/*
 * An object pool that builds one of two sprite types: kind 0 makes FlashSprite and any other kind
 * makes SparkSprite. Each new sprite is attached to the level's scene once, at allocation.
 * Recycling then hides it and stops its updates, and obtaining shows it again, so sprites stay
 * attached and are reused rather than rebuilt.
 */
package app.game.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool extends GenericPool {
	public final GameLevel scene;
	public final int kind;

	public SpritePool(GameLevel scene, TextureRegion pTextureRegion, int kind) {
		this.kind = kind;
		this.scene = scene;
		// The region is only checked, not stored; the sprites take their region from the level
		// itself.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	public Object onAllocatePoolItem() {
		final Object obj;
		switch (kind) {
			case 0:
				obj = new FlashSprite(scene, scene.vertexBufferManager);
				scene.selfScene.attachChild((FlashSprite) obj);
				break;
			default:
				SparkSprite spr = new SparkSprite(scene, scene.vertexBufferManager);
				scene.selfScene.attachChild(spr);
				obj = spr;
				break;
		}
		return obj;
	}

	@Override
	public void onHandleObtainItem(Object pObject) {
		// The cast must match what onAllocatePoolItem built for the same kind: FlashSprite for 0,
		// SparkSprite otherwise.
		switch (kind) {
			default:
				((SparkSprite) pObject).reset();
				break;
			case 0:
				((FlashSprite) pObject).reset();
				break;
		}
	}

	/**
	 * Recycling does not detach the sprite. With updates ignored, its modifiers stay paused until
	 * the sprite is obtained again.
	 */
	@Override
	public void onHandleRecycleItem(Object pObject) {
		switch (kind) {
			default:
				SparkSprite d = (SparkSprite) pObject;
				d.setIgnoreUpdate(true);
				d.setVisible(false);
				break;
			case 0:
				FlashSprite f = (FlashSprite) pObject;
				f.setIgnoreUpdate(true);
				f.setVisible(false);
				break;
		}
	}
}
