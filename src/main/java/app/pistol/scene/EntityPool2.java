package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of GameScene3 effect sprites. Kind 0 gives FlashItem, kind 1 gives CasingSprite, and any
 * other kind gives ExplosionSprite.
 */
public final class EntityPool2 extends GenericPool {
	public final GameScene3 owner;
	public final int kind;
	public EntityPool2(GameScene3 gameSceneGrenade, TextureRegion grenadeTexture, int kind) {
		this.kind = kind;
		switch (kind) {
		default:
			this.owner = gameSceneGrenade;
			// The texture is only null-checked, never stored. Every kind rejects null the same
			// way.
			if (grenadeTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 1:
			this.owner = gameSceneGrenade;
			if (grenadeTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 2:
			this.owner = gameSceneGrenade;
			if (grenadeTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		}
	}
	@Override
	public final Object onAllocatePoolItem() {
		switch (kind) {
		case 0:
			// Each new item is attached to owner.layer once and stays attached for the life of the
			// pool.
			FlashItem item = new FlashItem(owner, owner.vertexBufferObjectManager);
			owner.layer.attachChild(item);
			return item;
		case 1:
			CasingSprite sprite = new CasingSprite(owner,owner.vertexBufferObjectManager);
			owner.layer.attachChild(sprite);
			return sprite;
		default:
			ExplosionSprite sprite2 = new ExplosionSprite(owner,owner.vertexBufferObjectManager);
			owner.layer.attachChild(sprite2);
			return sprite2;
		}
	}
	@Override
	public final void onHandleObtainItem(Object pItem) {
		// The kind picks the cast, so one pool must only ever hold items of its own kind's type.
		switch (kind) {
		case 0:
		((FlashItem)pItem).reset();
		break;
		case 1:
		((CasingSprite)pItem).reset();
		break;
		default:
			((ExplosionSprite) pItem).reset();
			break;
		}
	}
	@Override
	public final void onHandleRecycleItem(Object pItem) {
		switch (kind) {
		case 0:
			FlashItem item = (FlashItem)pItem;
			// Recycling keeps the item attached, and stopping updates plus hiding it takes it out
			// of play.
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			break;
		case 1:
			CasingSprite sprite = (CasingSprite)pItem;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			break;
		default:
			ExplosionSprite sprite2 = (ExplosionSprite) pItem;
			sprite2.setIgnoreUpdate(true);
			sprite2.setVisible(false);
			break;
		}
	}
}
