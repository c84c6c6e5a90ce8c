/*
 * An AndEngine pool for a GameScene6 that hands out PlayerSprite when kind is 0 and CoinSprite for
 * any other kind. Each new sprite is attached to the layer when allocated and is never detached
 * here. Obtain calls reset to show and wake it, and recycle hides it and stops its updates. The
 * casts in both callbacks assume the item came from a pool of the same kind.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class EnemySpritePool extends GenericPool
{
	public final int kind;
	public final GameScene6 layer;


    public EnemySpritePool(GameScene6 layer, TextureRegion pTextureRegion, int kind)
    {
    	super();
    	
    	this.kind = kind;
    	
    	// A null texture region throws IllegalArgumentException whatever the kind; every branch
    	// stores the same layer.
    	switch(kind)
		{
			case 0:
				this.layer = layer;
			
				if(pTextureRegion == null) 
		    		throw new IllegalArgumentException("The texture region must not be NULL");
		        break;

			case 1:
				this.layer = layer;
			
				if(pTextureRegion == null) 
		    		throw new IllegalArgumentException("The texture region must not be NULL");
		        break;
        
			default:
				 this.layer = layer;
				
		         if(pTextureRegion == null) 
			     		throw new IllegalArgumentException("The texture region must not be NULL");
		}
    }
    
	
	@Override
	public final Object onAllocatePoolItem()
	{
		// Reached only when the pool has no free item, so each sprite is created and attached
		// once.
		switch(kind)
		{
			case 0:
			{
				final GameScene6 layer = this.layer;
				final PlayerSprite sprite = new PlayerSprite(layer, layer.vertexBufferManager);
				layer.attachChild(sprite);
				return sprite;
			}

			default:
				final CoinSprite sprite2 = new CoinSprite(layer, layer.vertexBufferManager);
				layer.attachChild(sprite2);
				return sprite2;
		}
	}

	
	@Override
	public final void onHandleObtainItem(final Object pItem)
	{
		switch(kind)
		{
			case 0:
				((PlayerSprite)pItem).reset();
				break;
        
			default:
				((CoinSprite)pItem).reset();
		}
	}

	
	@Override
	public final void onHandleRecycleItem(final Object pItem)
	{
		// Recycled sprites keep their place in the layer, so reuse needs no reattachment, only
		// reset.
		switch(kind)
		{
			case 0:
				final PlayerSprite playerSprite = (PlayerSprite)pItem;
				playerSprite.setIgnoreUpdate(true);
				playerSprite.setVisible(false);
				break;
        
			default:
				final CoinSprite coinSprite = (CoinSprite)pItem;
				coinSprite.setIgnoreUpdate(true);
				coinSprite.setVisible(false);
		}
	}
}
