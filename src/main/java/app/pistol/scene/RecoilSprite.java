/*
 * A 130 by 70.2 sprite of GameScene2's muzzle texture, drawn at z-index 9 with culling enabled,
 * that scales and rotates about its centre. EffectPool kind 1 creates these sprites. reset
 * restores visibility and updates after the pool has recycled one.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RecoilSprite extends Sprite {
	public final AlphaFadeModifier fade;
	public final RecycleModifier effect;
	public final float scale = 0.15f;
	public final GameScene2 scene;
	public RecoilSprite(GameScene2 gameScene2, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(0.0f, 0.0f, 130f, 70.200005f,gameScene2.activity.muzzleTexture, pSpriteVertexBufferObject);
		this.scene = gameScene2;
		this.setZIndex(9);
		this.setCullingEnabled(true);
		// The pivot is half the size: 65, 35.1.
		this.setScaleCenter(getWidth()/2f, getHeight()/2f);
		this.setRotationCenter(getWidth()/2f, getHeight()/2f);
		// Each instance carries its own RecycleModifier (kind 2) and AlphaFadeModifier (kind 11).
		this.effect = new RecycleModifier(this, gameScene2, 2);
		this.fade = new AlphaFadeModifier(this, gameScene2, 11);
	}
	@Override
	public final void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
