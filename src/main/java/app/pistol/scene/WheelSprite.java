/*
 * On each press-down, advances GameScene11's fireMode through 0, 1, 2 and back to 0. It then turns
 * the lever to the matching angle and plays the activity's sound effect if that is set.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Touch area that cycles the fire mode and rotates the lever to match
public final class WheelSprite extends Sprite
{
	public final GameScene11 scene;
	
	public WheelSprite(final GameScene11 scene, final float pX, final float pY, final float pWidth, final float pHeight, 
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
	this.scene.fireMode++;
				// From 2 a press gives 3, which wraps to 0.
				if(this.scene.fireMode > 2) this.scene.fireMode = 0;									
				// The shared slideRotation is removed before the reset, so a quick second press
				// restarts it from the lever's current angle instead of registering it twice.
				this.scene.leverSprite.unregisterEntityModifier(this.scene.slideRotation);
					// The target angle is fireMode × -15 degrees, so 0, -15 or -30, reached over
					// 0.1 s from wherever the lever is now.
					this.scene.slideRotation.reset(0.1f, this.scene.leverSprite.getRotation(), this.scene.fireMode * -15);
					this.scene.leverSprite.registerEntityModifier(this.scene.slideRotation);
					
					if(this.scene.activity.soundEffect != null)
                	{
					this.scene.activity.soundEffect.play();
                	}
			
			
		}
		// Every touch is consumed, and only press-down changes anything.
		return true;
	}
		
	@Override
	public void preDraw(GLState pGLState, Camera pCamera) {
	super.preDraw(pGLState, pCamera);
	pGLState.enableDither();
	}
}
