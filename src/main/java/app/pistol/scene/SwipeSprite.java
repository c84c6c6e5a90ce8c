/*
 * Tracks a one-finger gesture on a PistolScene touch area. Press-down records the start y in
 * smokeY and clears isLoaded, and a later move more than 70 px away picks a chamber. A release
 * after a gesture that picked none sets isJammed, moves the barrel off screen, aligns the aim and
 * cylinder sprites, and shows the bullet sprite of each of six chambers whose ammo state is 1. It
 * also plays the load sound and up to five empty sounds at once.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Touch area: a long vertical swipe picks a chamber, a release without one shows the loaded bullets
public final class SwipeSprite extends Sprite
{
	public final PistolScene scene;
	
	public SwipeSprite(final PistolScene scene, final float pX, final float pY, final float pWidth, final float pHeight, 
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
// smokeY holds the gesture's start y and is overwritten at each press-down.
this.scene.smokeY = pTouchAreaLocalY;

this.scene.isLoaded = false;
			return true;
		}else
		if(pSceneTouchEvent.isActionMove())
		{			

 if(this.scene.chamberSpinning != true && this.scene.isLoaded == false)
 {
 // A move more than 70 px from the start picks chamber 0–5, stamps the time and sets chamberSpinning
 // and isLoaded. That allows only one pick per gesture and blocks ActionSprite firing.
 if(Math.abs(pTouchAreaLocalY-this.scene.smokeY) > 70)
 {
this.scene.chamberIndex = this.scene.activity.random.nextInt(6);
            
		   if(this.scene.chamberSound != null)
		   {                 
            this.scene.chamberSound.play();
		   }
		   
	this.scene.lastFireTime = System.currentTimeMillis();	   
this.scene.chamberSpinning = true;
this.scene.isLoaded = true;
// smokeY moves to the pick point. Further moves in this gesture are skipped anyway, because
// isLoaded is now true.
this.scene.smokeY = pTouchAreaLocalY;
return true;
 }
 }
		}else
		if(pSceneTouchEvent.isActionUp())
		{
			
			// A release after a pick changes nothing. Only a gesture that never crossed the 70 px
			// threshold, such as a plain tap, runs this branch.
			if(this.scene.isLoaded == false)
		{
				
				Sprite[] bulletSprites = this.scene.bulletSprites; 
		
		
				this.scene.isJammed = true;
			    // A y of 5000 takes the barrel sprite well off screen without detaching it.
			    this.scene.barrelSprite.setY(5000);
			    this.scene.aimSprite.setY(this.scene.pivotY);
			    this.scene.cylinderSprite.setY(this.scene.shellY);
			    
			{
			// The count is fixed at six, so ammoStates and bulletSprites need at least six
			// entries. Only a state of exactly 1 shows its bullet.
			for(int i = 0; i < 6; i++) {
				if(this.scene.ammoStates[i] == 1) {
					bulletSprites[i].setVisible(true);
				} else {
					bulletSprites[i].setVisible(false);
				}
			  }
			}
			
			         if(this.scene.loadSound1 != null)
 		    {
        this.scene.loadSound1.play();
		    }
			 
			
             // Only the first five entries of pistolEmptySounds are played, all at once, and null
             // entries are skipped.
             for(int i = 0; i < 5; i++) {
				 
				 if(this.scene.pistolEmptySounds[i] != null)
 		        {           
                  this.scene.pistolEmptySounds[i].play();          
		         }
				 
			  }  			
		}
		}
		// Every touch event is reported as handled, including moves that did nothing.
		return true;
	}
		
	@Override
	public void preDraw(GLState pGLState, Camera pCamera) {
	// Dithering is switched on after the base preDraw, each time the sprite is drawn.
	super.preDraw(pGLState, pCamera);
	pGLState.enableDither();
	}
}
