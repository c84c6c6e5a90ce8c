/*
 * Keeps a pool of sprites for a GameScene5, and kind sets which sprite type it holds. Each new
 * item gets the scene's vertex buffer manager and is attached to the scene once, when it is
 * allocated. Recycling only hides an item and stops its updates, and obtaining calls reset on it.
 * So a pooled sprite stays a child of the scene for as long as it exists.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * The pool kind picks the item type: 0 SightSprite, 1 TokenSprite, any other value ComboSprite.
 * The casts below rely on every method using the same mapping.
 */
public final class EntityPool3 extends GenericPool {
	/**
	 * Set once in the constructor, so one pool never mixes item types.
	 */
	public final int kind;
	public final GameScene5 owner;

	/**
	 * Every kind, including 2 and any unlisted value, throws IllegalArgumentException on a null
	 * texture region.
	 */
	public EntityPool3(final GameScene5 owner, final TextureRegion textureRegion, final int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
		switch(kind) {
		case 0:
			if(textureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 1:
			if(textureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		case 2:
			if(textureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		default:
			if(textureRegion == null) {
				throw new IllegalArgumentException("The texture region must not be NULL");
			}
			break;
		}
	}

	/**
	 * GenericPool calls this for each item it hands out, whether new or reused. The cast must
	 * match the type that onAllocatePoolItem creates for the same kind, or a ClassCastException
	 * follows.
	 */
	@Override
	public void onHandleObtainItem(final Object pItem) {
		switch(kind) {
		case 0:
			((SightSprite)pItem).reset();
			break;
		case 1:
			((TokenSprite)pItem).reset();
			break;
		default:
			((ComboSprite)pItem).reset();
			break;
		}
	}

	/**
	 * A recycled item stays attached to owner. It is only hidden and skipped by updates until it
	 * is obtained again.
	 */
	@Override
	public void onHandleRecycleItem(final Object pItem) {
		switch(kind) {
		case 0:
			{
			final SightSprite item = (SightSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		case 1:
			{
			final TokenSprite item = (TokenSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		default:
			{
			final ComboSprite item = (ComboSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		}
	}

	/**
	 * Runs only when the pool has no free item. This is the one place an item is attached, so
	 * obtain and recycle never attach or detach it. Kind 2 and any other value build ComboSprite.
	 */
	@Override
	public Object onAllocatePoolItem() {
		switch(kind) {
		case 0:
			{
			final GameScene5 gameScene = owner;
			final SightSprite backdropSprite = new SightSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.attachChild(backdropSprite);
			return backdropSprite;
			}
		case 1:
			{
			final GameScene5 gameScene = owner;
			final TokenSprite actorSprite = new TokenSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.attachChild(actorSprite);
			return actorSprite;
			}
		default:
			{
			final GameScene5 gameScene = owner;
			final ComboSprite trailSprite = new ComboSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.attachChild(trailSprite);
			return trailSprite;
			}
		}
	}
}
