/*
 * A 25 by 80.175 sprite of the LevelScene hand region, drawn at z-index 15 with culling enabled.
 * It scales and rotates about its centre and owns a RecycleModifier of kind 10. reset makes it
 * visible and updating again, as the pools expect.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GunPartSprite extends Sprite {
	public final RecycleModifier effect;
	public final float scale = 0.15f;
	public final LevelScene scene;
	public GunPartSprite(LevelScene arenaScene, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(0.0f, 0.0f,  25f, 80.175f,arenaScene.handRegion, pSpriteVertexBufferObject);
		this.scene = arenaScene;
		this.setZIndex(15);
		this.setCullingEnabled(true);
		// Centres come from the actual size, so 25 by 80.175 gives a pivot of 12.5, 40.0875.
		this.setScaleCenter(getWidth()/2f, getHeight()/2f);
		this.setRotationCenter(getWidth()/2f, getHeight()/2f);
		this.effect = new RecycleModifier(this, arenaScene, 10);
	}
	@Override
	public final void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
