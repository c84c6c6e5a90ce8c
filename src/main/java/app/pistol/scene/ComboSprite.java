/*
 * A 16 by 51.312 pooled sprite from the layer's hammerRegion, with scaling and rotation pivoting
 * on its middle. One move modifier is created alongside it so it can be reused across pool cycles.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ComboSprite extends Sprite
{
    public final GameScene5 layer;
    public final float scaleFactor;
    public final PooledMoveModifier bar;


	public ComboSprite(GameScene5 layer, VertexBufferObjectManager manager)
	{
		super(0, 0, 16.0f, 51.312f, layer.hammerRegion, manager);
	
		this.layer = layer;
		this.scaleFactor = 0.15f;
	
		setZIndex(15);
		setCullingEnabled(true);
		
		// Half of 16 by 51.312 gives a pivot of 8 by 25.656, the middle of the sprite.
		setScaleCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		setRotationCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		
		this.bar = new PooledMoveModifier(ComboSprite.this, layer, 27);
	}

	/**
	 * Re-enables updates and shows the sprite again, the inverse of hiding it with
	 * setIgnoreUpdate(true) and setVisible(false).
	 */
	public final void reset()
	{
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
