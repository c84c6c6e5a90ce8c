/*
 * Keeps reusable sprites for GameScene10 and attaches each new one to the scene as it is created.
 * Obtaining an item calls its reset. Recycling hides the item and stops its updates but leaves it
 * attached, so later obtains reuse the same scene children.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * The mode fixes the item type: 0 is BulletSprite3, 1 is ProjectileSprite, anything else is
 * GlowSprite2. Obtain and recycle cast by the same mode, so it must not change after construction.
 */
public final class ProjectilePool extends GenericPool { 
 
	public final int mode; 
	public final GameScene10 owner; 
	
	/**
	 * shellRegion is only checked for null and is not stored. Items take their texture from
	 * elsewhere, as ProjectileSprite does from the activity's projectileRegion.
	 */
	public ProjectilePool(final GameScene10 owner, final TextureRegion shellRegion,final int poolnum) { 
		super(); 
		
		 
		
		
		this.mode = poolnum;
		// All four branches do the same thing: store the owner and reject a null region with
		// IllegalArgumentException.
		switch(this.mode) { 
			case 0: 
				    
					this.owner = owner; 
							
							 if (shellRegion == null) { 
								 throw new IllegalArgumentException("The texture region must not be NULL");
							 } 
							 
        	break; 
			case 1: 
				    
					this.owner = owner; 
							
							 if (shellRegion == null) { 
								 throw new IllegalArgumentException("The texture region must not be NULL");
							 } 
							 
        	break; 
			case 2: 
				    
					this.owner = owner; 
							
							 if (shellRegion == null) { 
								 throw new IllegalArgumentException("The texture region must not be NULL");
							 } 
							 
        	break; 
			default: 
				
					this.owner = owner; 
							
							 if (shellRegion == null) { 
								 throw new IllegalArgumentException("The texture region must not be NULL");
							 } 
							 
        	break;         
		 } 
	} 
		@Override 
		public Object onAllocatePoolItem() { 
		switch(this.mode) { 
			case 0: 
			{
		         // Each new item is attached to the owner at allocation, before it is first handed
		         // out. GenericPool calls this only when no recycled item is free.
		         BulletSprite3 projectileSprite = new BulletSprite3(this.owner, this.owner.vertexBufferObjectManager);
				 this.owner.attachChild(projectileSprite);
							 return projectileSprite; 
			}
			case 1: 
			{
			 ProjectileSprite projectileSprite = new ProjectileSprite(this.owner, this.owner.vertexBufferObjectManager);
			 this.owner.attachChild(projectileSprite);
						 return projectileSprite;
			}
			default: 
			{
			 GlowSprite2 projectileSprite = new GlowSprite2(this.owner, this.owner.vertexBufferObjectManager);
			 this.owner.attachChild(projectileSprite);
						 return projectileSprite;
			}
		 }
	} 

	@Override 
	public void onHandleObtainItem(final Object item) { 
		switch(this.mode) { 
			case 0: 
				   BulletSprite3 bulletSprite_0 = ((BulletSprite3) item); 
				   bulletSprite_0.reset();
				   break;
			case 1: 
				   // For ProjectileSprite, reset undoes both steps of recycling. Without it, a
				   // reused item would stay hidden and would not update.
				   ProjectileSprite bulletSprite_1 = ((ProjectileSprite) item); 
				   bulletSprite_1.reset();
				   break;
			default: 
				   GlowSprite2 bulletSprite_2 = ((GlowSprite2) item); 
				   bulletSprite_2.reset();
				   break;
		}
	 } 
		 
	@Override 
	public void onHandleRecycleItem(final Object item) { 
		switch(this.mode) { 
			case 0: 
				   BulletSprite3 bulletSprite_0 = ((BulletSprite3) item); 
				   // Recycled items stay attached to the owner, only hidden and skipped by
				   // updates. The scene's child count therefore grows to the largest number of
				   // items ever out at once.
				   bulletSprite_0.setIgnoreUpdate(true);
                bulletSprite_0.setVisible(false);
                break;
			case 1: 
				   ProjectileSprite bulletSprite_1 = ((ProjectileSprite) item); 
				   bulletSprite_1.setIgnoreUpdate(true);
                bulletSprite_1.setVisible(false);
                break;
			default: 
				   GlowSprite2 bulletSprite_2 = ((GlowSprite2) item); 
				   bulletSprite_2.setIgnoreUpdate(true);
                bulletSprite_2.setVisible(false);
                break;
		}
	 } 
}
