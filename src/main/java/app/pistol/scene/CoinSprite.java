/*
 * A small 15 by 15 pooled sprite from the layer's regionH, tinted with the hex colour ffc600 and
 * allocated by EnemySpritePool. Its two modifiers are built once with it, so they can be reused
 * each time the sprite comes back from the pool.
 */
package app.pistol.scene;

import app.util.GameUtils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CoinSprite extends Sprite 
{	
    public final GameScene6 layer;
    public float scaleFactor = 0.15f;
    public final PooledMoveModifier bar;
    public final AlphaFadeModifier arrow;
    
	public CoinSprite(GameScene6 layer, VertexBufferObjectManager manager)
	{
		super(0, 0, 15.0f, 15.0f, layer.regionH, manager);
	
		this.layer = layer;
	
		setColor(GameUtils.parseColor("ffc600"));
	
		setZIndex(10);
		setCullingEnabled(true);
		
		this.bar = new PooledMoveModifier(CoinSprite.this, layer, 18);
		this.arrow = new AlphaFadeModifier(CoinSprite.this, layer, 6);
	}

	/**
	 * Undoes the pool's recycle step, which stops updates and hides the sprite, so a reused coin
	 * runs and draws again.
	 */
	public final void reset()
	{
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
