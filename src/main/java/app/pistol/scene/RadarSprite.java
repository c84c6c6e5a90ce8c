/*
 * An 80 x 43.2 sprite drawn from the activity's shared textureRegion, set to z-index 9 with
 * culling on. It builds its own move and alpha modifiers with the holder. reset makes it visible
 * and updating again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Icon sprite of size 80 x 43.2, z-index 9, culling enabled, scaled and rotated around its center.
 */
public final class RadarSprite extends Sprite {

	public final GameScene11 holder;
	/**
	 * Set to 0.15 for every instance.
	 */
	public final float factor;
	public final PooledMoveModifier moveModifier;
	public final AlphaFadeModifier alphaModifier;

	public RadarSprite(GameScene11 assetHolder, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0f, 0f, 80f, 43.2f, assetHolder.activity.textureRegion, vertexBufferObjectManager);
		this.holder = assetHolder;
		this.factor = 0.15f;
		int i = 9;
		this.setZIndex(i);
		this.setCullingEnabled(true);
		// Both centers sit at the middle, (40, 21.6), so scaling and rotation pivot there rather
		// than at a corner.
		this.setScaleCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		this.setRotationCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		this.moveModifier = new PooledMoveModifier(this, assetHolder, 29);
		this.alphaModifier = new AlphaFadeModifier(this, assetHolder, 10);
	}

	/**
	 * Only update and visibility are restored; position, scale and alpha keep their last values.
	 */
	@Override
	public final void reset() {
		this.setIgnoreUpdate(false);
		this.setVisible(true);
	}
}
