/*
 * A 120 by 64.8 pooled effect sprite using the activity's effectRegion, made by DebrisPoolFactory
 * for kind 1. It has centred scale and rotation and two modifiers built once and kept for reuse
 * each time the sprite comes back from the pool.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class EnemySprite extends Sprite 
{
	public final LevelScene layer;
    public float scaleFactor = 0.15f;
    public final RecycleModifier bar;
    public final AlphaFadeModifier arrow;
    
	public EnemySprite(LevelScene layer, VertexBufferObjectManager manager)
	{
		super(0, 0, 120.0f, 64.8f, layer.activity.effectRegion, manager);
	
		this.layer = layer;
	
		setZIndex(9);
		setCullingEnabled(true);
		
		setScaleCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		setRotationCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		
		this.bar = new RecycleModifier(EnemySprite.this, layer, 12);
		this.arrow = new AlphaFadeModifier(EnemySprite.this, layer, 15);
	}

	/**
	 * Inverse of the pool's recycle step: lets the sprite update and draw again.
	 */
	public final void reset()
	{
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
