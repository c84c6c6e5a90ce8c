/*
 * An AndEngine object pool that creates and reuses one of three sprite types for a LevelScene,
 * chosen by kind: 0 gives PistolSprite, 1 gives EnemySprite, and 2 or any other value gives
 * CasingSprite2. Each new sprite is attached to the layer once, when first allocated, and then
 * stays in its scene graph. Obtaining one calls its reset to wake and show it, and recycling only
 * stops its updates and hides it. Because every callback casts by kind, only items obtained from
 * this same pool may be recycled into it, or a ClassCastException follows.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class DebrisPoolFactory extends GenericPool
{
	public final int kind;
	public final LevelScene layer;


    public DebrisPoolFactory(LevelScene layer, TextureRegion pTextureRegion, int kind)
    {
    	super();
    	
    	this.kind = kind;
    	
    	// In every branch the layer is stored and a null texture region throws
    	// IllegalArgumentException, whatever the kind.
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
		        
			case 2:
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
		// GenericPool calls this only when it needs a new item because none is free, so
		// attachChild runs once per sprite over the pool's life.
		switch(kind)
		{
			case 0:
			{
				final LevelScene layer = this.layer;
				final PistolSprite sprite = new PistolSprite(layer, layer.vertexBufferManager);
				layer.attachChild(sprite);
				return sprite;
			}

			case 1:
				final EnemySprite sprite2 = new EnemySprite(layer, layer.vertexBufferManager);
				layer.attachChild(sprite2);
				return sprite2;
				
			case 2:
				final CasingSprite2 sprite3 = new CasingSprite2(layer, layer.vertexBufferManager);
				layer.attachChild(sprite3);
				return sprite3;
				
			default:
				final CasingSprite2 sprite4 = new CasingSprite2(layer, layer.vertexBufferManager);
				layer.attachChild(sprite4);
				return sprite4;
		}
	}

	
	@Override
	public final void onHandleObtainItem(final Object pItem)
	{
		// The cast must match the type onAllocatePoolItem made for this kind; reset re-enables
		// updates and visibility.
		switch(kind)
		{
			case 0:
				((PistolSprite)pItem).reset();
				break;
        
			case 1:
				((EnemySprite)pItem).reset();
				break;
        
			case 2:
				((CasingSprite2)pItem).reset();
				break;
				
			default:
				((CasingSprite2)pItem).reset();
		}
	}

	
	@Override
	public final void onHandleRecycleItem(final Object pItem)
	{
		// Recycled sprites stay attached; setIgnoreUpdate(true) stops their modifiers and update
		// handlers from running until reset reverses it.
		switch(kind)
		{
			case 0:
				final PistolSprite pistolSprite = (PistolSprite)pItem;
				pistolSprite.setIgnoreUpdate(true);
				pistolSprite.setVisible(false);
				break;
        
			case 1:
				final EnemySprite enemySprite = (EnemySprite)pItem;
				enemySprite.setIgnoreUpdate(true);
				enemySprite.setVisible(false);
				break;
        
			case 2:
				final CasingSprite2 casingSprite = (CasingSprite2)pItem;
				casingSprite.setIgnoreUpdate(true);
				casingSprite.setVisible(false);
				break;
				
			default:
				final CasingSprite2 casingSprite2 = (CasingSprite2)pItem;
				casingSprite2.setIgnoreUpdate(true);
				casingSprite2.setVisible(false);
		}
	}
}
