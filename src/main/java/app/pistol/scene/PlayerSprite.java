/*
 * A 600 by 600 pooled sprite from the layer's regionG, allocated by EnemySpritePool for kind 0. It
 * carries one move modifier and two fade-out modifiers, built once so they last across pool
 * cycles.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PlayerSprite extends Sprite 
{
    public final GameScene6 layer;
    public float scaleFactor = 0.15f;
    public final PooledMoveModifier bar;
    public final FadeOutModifier leftButton;
    public final FadeOutModifier rightButton;
    
	public PlayerSprite(GameScene6 layer, VertexBufferObjectManager manager)
	{
		super(0, 0, 600.0f, 600.0f, layer.regionG, manager);
	
		this.layer = layer;
	
		setZIndex(9);
		setCullingEnabled(true);
		
		this.bar = new PooledMoveModifier(PlayerSprite.this, layer, 17);
		this.leftButton = new FadeOutModifier(PlayerSprite.this, layer, 0);
		this.rightButton = new FadeOutModifier(PlayerSprite.this, layer, 1);
	}

	/**
	 * Reverses the pool's recycle step so the sprite updates and shows again.
	 */
	public final void reset()
	{
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
