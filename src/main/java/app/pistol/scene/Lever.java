/*
 * A touchable sprite that forwards presses and releases to its GameScene7 owner and enables
 * dithering while drawing.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Lever extends Sprite
{
    public final GameScene7 owner;

	public Lever(GameScene7 owner, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	/**
	 * Down fires (pulls the lever) and up calls onInit (lets it back). Every event is consumed.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// A cancel is treated like a release, so the owner still hears the lever was let go when a
		// gesture is interrupted; move events trigger neither call.
		if(pSceneTouchEvent.isActionDown())
			owner.fire();
		else if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
			owner.onInit();
		return true;
	}
	
	@Override
	public final void preDraw(final GLState pGLState, final Camera pCamera) 
    {
        super.preDraw(pGLState, pCamera);
        // Turned on after the base setup so it applies to this sprite's draw; nothing here
        // disables it again.
        pGLState.enableDither();
    }
}
