/*
 * Extends MoveModifier with hooks for the level scene, with mode selecting the behaviour. Some
 * modes chain: a finishing mode-0 move starts triggerMoveModifier on the barrel sprite, a
 * finishing mode-2 move starts barrelMoveModifier on the trigger sprite, and a finishing mode-4
 * move starts bodyMoveModifier on the trigger sprite and plays a reload sound. Modes 2 and 4 set
 * reloading on start, and mode 2 and the default mode clear it on finish. Mode 3 shifts the camera
 * 5 px left while it runs, if vibration is enabled.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Move modifier for the level scene; the mode selects what happens when it starts and finishes.
 */
public final class ScreenMoveModifier extends MoveModifier 
{ 
	public final LevelScene scene; 
	public final int mode; 
	
	public ScreenMoveModifier(final LevelScene scene, final int mode) { 
		// Built with zero duration and zero points, so each use needs a reset before it is
		// registered.
		super(0, 0, 0, 0, 0); 
		this.mode=mode; 
	 	this.scene=scene; 
	} 
	 
	@Override 
	public void onModifierStarted(final IEntity pEntity) { 
		switch(this.mode) { 
			case 0: 
				super.onModifierStarted(pEntity); 
        	break; 
			case 1: 
				super.onModifierStarted(pEntity); 
        	break; 
			case 2: 
				super.onModifierStarted(pEntity); 
				 this.scene.reloading = true;
        	break; 
			case 3: 
				super.onModifierStarted(pEntity);
				   if(this.scene.activity.vibrationEnabled)
				   {
				this.scene.activity.camera.set(-5, 0, this.scene.screenWidth-5, this.scene.screenHeight);
				   }
				break; 
			case 4: 
				super.onModifierStarted(pEntity);
				this.scene.reloading = true;

				 
				        break; 
			default: 
				super.onModifierStarted(pEntity); 
        	break; 
		} 
	} 
	 
	@Override 
	public void onModifierFinished(final IEntity pEntity) { 
		switch(this.mode) { 
			case 0: 
				super.onModifierFinished(pEntity); 
				
				 // The chained modifier is cast to ScreenMoveModifier, so the scene field must
				 // hold one. It runs from barrelEnd back to barrelStart over recoilStep.
				 ScreenMoveModifier barrelRecoil = (ScreenMoveModifier) this.scene.triggerMoveModifier;
				 
				 
				 barrelRecoil.reset(this.scene.recoilStep, this.scene.barrelEndX,this.scene.barrelStartX, this.scene.barrelEndY,this.scene.barrelStartY);				 
				 ((DitheredRegionSprite)this.scene.barrelSprite).registerEntityModifier(barrelRecoil);

        	break; 
			case 1: 
				super.onModifierFinished(pEntity); 
				
			         
        	break; 
			case 2: 
				super.onModifierFinished(pEntity); 
				// reloading is cleared before the chained trigger move is registered.
				this.scene.reloading = false;
				
				ScreenMoveModifier triggerRecoil = (ScreenMoveModifier) this.scene.barrelMoveModifier;
					 
					// This leg runs from triggerStart to triggerEnd over shootSpeed. Mode 4 below
					// runs the reverse leg, from triggerEnd to triggerStart over shootPower.
					triggerRecoil.reset(this.scene.shootSpeed, this.scene.triggerStartX,this.scene.triggerEndX, this.scene.triggerStartY,this.scene.triggerEndY);
					SlideSwitchSprite triggerSpr = (SlideSwitchSprite)this.scene.triggerSprite;

					triggerSpr.registerEntityModifier(triggerRecoil);				
        	break; 
			case 3: 
				super.onModifierFinished(pEntity); 
				// The camera is reset on finish whether or not vibration moved it at the start.
				this.scene.activity.camera.set(0, 0, this.scene.screenWidth, this.scene.screenHeight); 
        	break; 
			case 4: 
			{
				super.onModifierFinished(pEntity); 
				 ScreenMoveModifier aimRecoil = (ScreenMoveModifier) this.scene.bodyMoveModifier;
				 
				 
				 aimRecoil.reset(this.scene.shootPower, this.scene.triggerEndX,this.scene.triggerStartX, this.scene.triggerEndY,this.scene.triggerStartY);				 
					 triggerSpr = (SlideSwitchSprite)this.scene.triggerSprite;

					 triggerSpr.registerEntityModifier(aimRecoil);	
				        
				     // Each reload sound is played only when it is not null.
				     if(this.scene.reloadSound1 != null)
				     {
				    	 this.scene.reloadSound1.play();
				     }
        	break; 
			}
			default: 
				super.onModifierFinished(pEntity); 
				 this.scene.reloading = false;
				 // Any mode above 4 ends up here: reloading is cleared, triggerPending is set and
				 // the second reload sound plays.
				 this.scene.triggerPending = true;
				        
				        if(this.scene.reloadSound2 != null)
				     {
				     this.scene.reloadSound2.play(); 
				     }
        	break; 
		} 
	} 
}
