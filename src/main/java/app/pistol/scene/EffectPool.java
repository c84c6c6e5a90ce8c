/*
 * A GenericPool of GameScene2 effect sprites, chosen by kind: 0 gives ShellSprite, 1 gives
 * RecoilSprite and any other kind gives MagazineSprite. Each new item is built with the owner's
 * vertexBufferObjectManager and attached to the owner scene once, when it is allocated. Obtaining
 * an item calls its reset. Recycling hides the item and stops its updates rather than detaching
 * it, so pooled sprites stay in the scene graph for reuse.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class EffectPool extends GenericPool {
	public final GameScene2 owner;
	public final int kind;
	public EffectPool(GameScene2 gameScene2, TextureRegion shellTexture, int kind) {
		this.kind = kind;
		// All three branches do the same thing: the texture is only checked for null and is not
		// kept. Kind 0 falls to default here, which behaves the same.
		switch (kind) {
		default:
			this.owner = gameScene2;
			if (shellTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 1:
			this.owner = gameScene2;
			if (shellTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 2:
			this.owner = gameScene2;
			if (shellTexture == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		}
	}
	@Override
	public final Object onAllocatePoolItem() {
		switch (kind) {
		case 0:
			// The same kind field drives allocation, obtain and recycle, so the casts in the other
			// two methods always match the type created here.
			ShellSprite item = new ShellSprite(owner, owner.vertexBufferObjectManager);
			owner.attachChild(item);
			return item;
		case 1:
			RecoilSprite sprite = new RecoilSprite(owner,owner.vertexBufferObjectManager);
			owner.attachChild(sprite);
			return sprite;
		default:
			MagazineSprite sprite2 = new MagazineSprite(owner, owner.vertexBufferObjectManager);
			owner.attachChild(sprite2);
			return sprite2;
		}
	}
	@Override
	public final void onHandleObtainItem(Object pItem) {
		switch (kind) {
		// reset on these sprites makes them visible and updating again, undoing what recycling
		// did.
		case 0:
		((ShellSprite)pItem).reset();
		break;
		case 1:
		((RecoilSprite)pItem).reset();
		break;
		default:
			((MagazineSprite) pItem).reset();
			break;
		}
	}
	@Override
	public final void onHandleRecycleItem(Object pItem) {
		switch (kind) {
		case 0:
			ShellSprite item = (ShellSprite)pItem;
			// Hidden and frozen rather than detached, so the sprite remains a child of the scene
			// and costs no update work while it waits in the pool.
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			break;
		case 1:
			RecoilSprite sprite = (RecoilSprite)pItem;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			break;
		default:
			MagazineSprite sprite2 = (MagazineSprite) pItem;
			sprite2.setIgnoreUpdate(true);
			sprite2.setVisible(false);
			break;
		}
	}
}
