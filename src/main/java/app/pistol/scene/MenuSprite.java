/*
 * A plain sprite at the origin, sized by the caller, that keeps a reference to its GameScene8 menu
 * and adds no behaviour.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MenuSprite extends Sprite
{
	public final GameScene8 menu;

	public MenuSprite(GameScene8 menu, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(0, 0, width, height, textureRegion, vertexBufferObjectManager);
		
		this.menu = menu;
	}
}
