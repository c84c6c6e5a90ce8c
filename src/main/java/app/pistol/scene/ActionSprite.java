package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Touch area that fires when the scene is idle
public final class ActionSprite extends Sprite
{
	public final PistolScene scene;
	
	public ActionSprite(final PistolScene scene, final float pX, final float pY, final float pWidth, final float pHeight, 
            final TextureRegion pTextureRegion, 
            final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionDown())
		{			
			// Fires only on press-down while chamberSpinning is false and nothing is animating.
			// SwipeSprite sets chamberSpinning after a chamber pick, which blocks firing here.
			if(this.scene.chamberSpinning != true && this.scene.isAnimating == false)
			{
		this.scene.fire();
			}
		}else
		{if(pSceneTouchEvent.isActionUp())
		{
			
		}
		}
		// Every touch is consumed, including the ignored release.
		return true;
	}
	
		
	@Override
	public void preDraw(GLState pGLState, Camera pCamera) {
	super.preDraw(pGLState, pCamera);
	// Dithering is enabled after the base preDraw and applies when this sprite is drawn.
	pGLState.enableDither();
	}
}
