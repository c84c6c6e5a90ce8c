/*
 * A plain sprite at the origin with a caller-given size and texture, holding its ShootScene. It
 * adds no behaviour to the base Sprite.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HudSprite extends Sprite {
	public final ShootScene scene;

	public HudSprite(ShootScene scene, float w, float h, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(0, 0, w, h, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}
}
