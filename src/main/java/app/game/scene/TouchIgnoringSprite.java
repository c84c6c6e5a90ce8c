/*
 * A sprite that blocks touches. It returns true for every event on its area, so touch areas
 * beneath it never receive them. Like the other dithered sprites, it enables GL dithering just
 * after the base Sprite preDraw on each draw.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TouchIgnoringSprite extends Sprite
{
    public final ShootScene owner;

    public TouchIgnoringSprite(ShootScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, pWidth, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        // Swallows the touch without reacting to it
        pSceneTouchEvent.isActionDown();
        // Returning true, rather than the result above, is what consumes down, move and up alike.
        return true;
    }

	@Override
	public final void preDraw(GLState pGLState, Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
