/*
 * Each sprite is created with the owner's vertexBufferObjectManager and attached to the GameScene3
 * at allocation time. The pool never detaches what it creates: obtain calls the item's reset, and
 * recycle hides the item and stops its updates. The texture passed to the constructor is only
 * checked for null. The one kind field decides the type in all three callbacks, so the casts on
 * obtain and recycle line up with what was allocated.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of GameScene3 effect sprites. Kind 0 gives HammerSprite, kind 1 gives CasingSprite, and any
 * other kind gives ShellSprite2.
 */
public final class EntityPool2 extends GenericPool {
	public final GameScene3 owner;
	public final int kind;
	public EntityPool2(GameScene3 gameSceneGrenade, TextureRegion grenadeTexture, int kind) {
		this.kind = kind;
		// The three branches are identical; a null texture throws IllegalArgumentException
		// whatever the kind.
		switch (kind) {
		default:
			this.owner = gameSceneGrenade;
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
		// Kinds other than 0 and 1 fall to default, so, for example, kind 2 and kind 7 both
		// allocate ShellSprite2.
		switch (kind) {
		case 0:
			HammerSprite item = new HammerSprite(owner, owner.vertexBufferObjectManager);
			owner.attachChild(item);
			return item;
		case 1:
			CasingSprite sprite = new CasingSprite(owner,owner.vertexBufferObjectManager);
			owner.attachChild(sprite);
			return sprite;
		default:
			ShellSprite2 sprite2 = new ShellSprite2(owner,owner.vertexBufferObjectManager);
			owner.attachChild(sprite2);
			return sprite2;
		}
	}
	@Override
	public final void onHandleObtainItem(Object pItem) {
		// The cast relies on the item having come from onAllocatePoolItem of this same pool.
		switch (kind) {
		case 0:
		((HammerSprite)pItem).reset();
		break;
		case 1:
		((CasingSprite)pItem).reset();
		break;
		default:
			((ShellSprite2) pItem).reset();
			break;
		}
	}
	@Override
	public final void onHandleRecycleItem(Object pItem) {
		// Recycled items stay attached but invisible and skip updates until obtain resets them.
		switch (kind) {
		case 0:
			HammerSprite item = (HammerSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			break;
		case 1:
			CasingSprite sprite = (CasingSprite)pItem;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			break;
		default:
			ShellSprite2 sprite2 = (ShellSprite2) pItem;
			sprite2.setIgnoreUpdate(true);
			sprite2.setVisible(false);
			break;
		}
	}
}
