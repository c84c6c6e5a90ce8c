package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * The pool kind picks the item type: 0 BackdropSprite, 1 ActorSprite, any other value TrailSprite.
 * The casts below rely on every method using the same mapping.
 */
public final class EntityPool3 extends GenericPool {
	public final int kind;
	public final GameScene5 owner;

	public EntityPool3(final GameScene5 owner, final TextureRegion textureRegion, final int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
		// Every kind rejects a null region the same way. The region itself is not stored.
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

	@Override
	public void onHandleObtainItem(final Object pItem) {
		// Obtaining an item calls its reset. Recycling below only hides it and stops its updates,
		// so idle items stay attached to the scene.
		switch(kind) {
		case 0:
			((BackdropSprite)pItem).reset();
			break;
		case 1:
			((ActorSprite)pItem).reset();
			break;
		default:
			((TrailSprite)pItem).reset();
			break;
		}
	}

	@Override
	public void onHandleRecycleItem(final Object pItem) {
		switch(kind) {
		case 0:
			{
			final BackdropSprite item = (BackdropSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		case 1:
			{
			final ActorSprite item = (ActorSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		default:
			{
			final TrailSprite item = (TrailSprite)pItem;
			item.setIgnoreUpdate(true);
			item.setVisible(false);
			}
			break;
		}
	}

	@Override
	public Object onAllocatePoolItem() {
		// New items are attached to owner.scene when created and never detached here. The scene's
		// child count grows only when the pool runs dry.
		switch(kind) {
		case 0:
			{
			final GameScene5 gameScene = owner;
			final BackdropSprite backdropSprite = new BackdropSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.scene.attachChild(backdropSprite);
			return backdropSprite;
			}
		case 1:
			{
			final GameScene5 gameScene = owner;
			final ActorSprite actorSprite = new ActorSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.scene.attachChild(actorSprite);
			return actorSprite;
			}
		default:
			{
			final GameScene5 gameScene = owner;
			final TrailSprite trailSprite = new TrailSprite(gameScene, gameScene.vertexBufferManager);
			gameScene.scene.attachChild(trailSprite);
			return trailSprite;
			}
		}
	}
}
