/*
 * Extends AndEngine's MoveModifier with hooks for the menu scene, chosen by mode. In mode 0 the
 * camera shifts 5 px left while the move runs, if vibration is enabled, and the full screen view
 * returns when it ends. In any other mode the barrel sprite snaps back to barrelX, barrelY when
 * the move ends.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Move modifier for the menu scene; mode 0 shakes the camera, other modes put the barrel sprite back.
 */
public final class PanelMoveModifier extends MoveModifier 
{ 
	public final MenuScene panel; 
	public final int mode; 
	
	public PanelMoveModifier(final MenuScene panel, final int mode) { 
		// The move is built with zero duration and zero coordinates, so it has to be reset with
		// real values before it is registered.
		super(0, 0, 0, 0, 0); 
		this.mode=mode; 
	 	this.panel=panel; 
	} 
	 
	@Override 
	public void onModifierStarted(final IEntity pEntity) { 
		switch(this.mode) { 
			case 0: 
				super.onModifierStarted(pEntity); 
           if(this.panel.activity.vibrationEnabled)
		   {				
           	this.panel.activity.camera.set(-5, 0, this.panel.screenWidth-5, this.panel.screenHeight);   
		   }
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
				// The camera is restored on finish whether or not vibration shifted it at the
				// start.
				this.panel.activity.camera.set(0, 0, this.panel.screenWidth, this.panel.screenHeight); 
        	break; 
			default: 
				super.onModifierFinished(pEntity);                
                this.panel.barrelSprite.setPosition(this.panel.barrelX, this.panel.barrelY);
        	break; 
		} 
	} 
}
