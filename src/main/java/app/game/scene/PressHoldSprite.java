/*
 * A hold button for ShootScene. It reports each press and each release to the scene and enables GL
 * dithering when drawn. Because the scene methods are called directly from the touch handler, they
 * run on each down and up event, with no debounce.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PressHoldSprite extends Sprite
{
    public final ShootScene owner;

    public PressHoldSprite(ShootScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, pWidth, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        ShootScene scene = owner;
        // A press calls onTrigger and a release or cancel calls onInit. Moves call neither.
        if ( pSceneTouchEvent.isActionDown() )
        {
            scene.onTrigger();
        }
        else if ( pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel() )
        {
            scene.onInit();
        }
        // Every event returns true, moves included, so the touch counts as handled here and is not
        // passed on to other touch areas.
        return true;
    }

	@Override
	public final void preDraw(GLState pGLState, Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
