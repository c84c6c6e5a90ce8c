/*
 * A 120 by 64.8 pooled effect sprite on a GameScene5 using the activity's effectRegion, with scale
 * and rotation pivoting on its middle. A move modifier and a fade modifier are created once with
 * it and reused across pool cycles.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TokenSprite extends Sprite 
{
    public final GameScene5 layer;
    public final float scaleFactor;
    public final PooledMoveModifier bar;
    public final AlphaFadeModifier arrow;


	public TokenSprite(GameScene5 layer, VertexBufferObjectManager manager)
	{
		super(0, 0, 120.0f, 64.8f, layer.activity.effectRegion, manager);
	
		this.layer = layer;
		this.scaleFactor = 0.15f;
	
		setZIndex(9);
		setCullingEnabled(true);
		
		// Half the size, 60 by 32.4, puts the pivot at the sprite's middle.
		setScaleCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		setRotationCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		
		this.bar = new PooledMoveModifier(TokenSprite.this, layer, 26);
		this.arrow = new AlphaFadeModifier(TokenSprite.this, layer, 9);
	}

	/**
	 * Lets the sprite update and draw again after it has been hidden with setIgnoreUpdate(true)
	 * and setVisible(false).
	 */
	public final void reset()
	{
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
