/*
 * A sprite placed at the origin and sized by the caller, holding a reference to the GameScene9
 * that created it; it adds no behaviour of its own.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackgroundSprite3 extends Sprite
{
    public final GameScene9 scene;
    
	public BackgroundSprite3(GameScene9 scene, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(0, 0, width, height, textureRegion, vertexBufferObjectManager);
		
		this.scene = scene;
	}
}
