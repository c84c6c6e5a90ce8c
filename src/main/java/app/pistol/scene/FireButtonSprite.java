/*
 * Handles press-down on a GameScene11 button. When the bolt is not back, the hammer is not cocked
 * and a magazine is inserted, it restarts the scene's shared bolt animation on the hand sprite and
 * plays the bolt sound if that sound is set.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Touch area that starts the hand animation and its sound
public final class FireButtonSprite extends Sprite
{
	public final GameScene11 scene;
	
	public FireButtonSprite(final GameScene11 scene, final float pX, final float pY, final float pWidth, final float pHeight, 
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
			if(this.scene.boltBack != true && this.scene.hammerCocked != true)
			{
		if(this.scene.magazineInserted)
		{						
		// The single boltAnimation instance is reset with the shake value and the recoil start and
		// end points. It is then removed and registered again, so a press during a running
		// animation restarts it instead of adding a second copy.
		this.scene.boltAnimation.reset(this.scene.shakeY, this.scene.recoilStartX,this.scene.recoilEndX,this.scene.recoilStartY, this.scene.recoilEndY);	
		this.scene.handSprite.unregisterEntityModifier(this.scene.boltAnimation);
		this.scene.handSprite.registerEntityModifier(this.scene.boltAnimation);
		
		
		if(this.scene.boltSound != null)
			{
				this.scene.boltSound.play();		
	    	}
		}
			}
		}
		// Every touch is consumed, even when nothing starts.
		return true;
	}
}
