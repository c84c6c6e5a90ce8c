/*
 * A sprite that keeps a reference to its ShootScene and turns on GL dithering each time it is
 * drawn. The base Sprite preDraw runs first, so dithering is enabled just before this sprite's own
 * vertices are drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherBackSprite extends Sprite
{
    public final ShootScene owner;

    public DitherBackSprite(ShootScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, pWidth, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

	@Override
	public final void preDraw(GLState pGLState, Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
