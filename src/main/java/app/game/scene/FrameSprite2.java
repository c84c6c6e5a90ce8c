/*
 * A plain sprite placed at the origin with a size and region chosen by the caller. It holds its
 * GameScene owner and adds no drawing or touch behaviour of its own.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FrameSprite2 extends Sprite
{
    public final GameScene owner;

    public FrameSprite2(GameScene owner, float pWidth, float pHeight, ITextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(0, 0, pWidth, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}
}
