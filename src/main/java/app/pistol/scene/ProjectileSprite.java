/*
 * Sprite handed out by ProjectilePool in mode 1. It is an 80 × 43.2 image from the activity's
 * projectileRegion, at z-index 9, with scale and rotation centred on it. Its two modifiers are
 * built once per sprite and are not registered here.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ProjectileSprite extends Sprite
{
	public final GameScene10 owner;
		
	public final float speed = 0.15f;
	
	public final AlphaFadeModifier pulseModifier;
	public final PooledMoveModifier spinModifier;
	
	public ProjectileSprite(final GameScene10 owner, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0, 0, 80, 43.2f, owner.activity.projectileRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.setZIndex(9);
		
		this.setCullingEnabled(true);
		
		// The centre works out to (40, 21.6) at the built size.
		this.setScaleCenter(this.getWidth()/2, this.getHeight()/2);
		this.setRotationCenter(this.getWidth()/2, this.getHeight()/2);
		this.spinModifier = new PooledMoveModifier(this, owner,20);
		this.pulseModifier = new AlphaFadeModifier(this, owner, 7);
	}
	
	 @Override
	 public void reset() {
        // reset only turns updates back on and shows the sprite. Position, rotation, scale and
        // alpha keep whatever the last use left.
        this.setIgnoreUpdate(false);
       
        this.setVisible(true);
      
    }	
}
