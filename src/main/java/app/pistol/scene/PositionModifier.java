/*
 * A reusable MoveModifier for GameScene9 whose start and finish hooks, picked by kind, chain
 * sprite moves and track scene state. Finishing kinds 1, 3 and 5 starts the next step by resetting
 * another scene modifier and registering it on another sprite. Kinds 1 to 4 set and clear the
 * scene's magazineMoving, magazineLoaded, slideMoving and chambered flags, and kind 0 shifts the
 * camera for the length of its move.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class PositionModifier extends MoveModifier
{
	public final int kind;
	public final GameScene9 scene;
	
	
	public PositionModifier(GameScene9 scene, int kind)
	{
		// All zero here; reset supplies the real duration and path before the modifier is
		// registered.
		super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		
		this.kind = kind;
		this.scene = scene;
	}
	
	
	@Override
    public final void onModifierStarted(final IEntity entity)
    {
		switch(kind)
		{
	        case 0:
	        	// Every case calls the base hook first so the modifier's listeners are still
	        	// notified.
	        	super.onModifierStarted(entity);
	        	
	        	final MainActivity activity = scene.activity;
	        	// With vibration on, the camera shifts 4 units left while the move runs; for a
	        	// width of 480 it shows -4 to 476 until the finish hook restores 0 to 480.
	        	if(activity.vibrationEnabled)
	        		activity.camera.set(-4, 0, scene.width - 4, scene.height);
	            break;
            
	        case 1:
	        	super.onModifierStarted(entity);
	        	
	        	scene.magazineMoving = true;
	            break;
            
	        case 2:
	        	super.onModifierStarted(entity);
	            break;
            
	        case 3:
	        	super.onModifierStarted(entity);
	        	
	        	scene.slideMoving = true;
	            break;
            
	        case 4:
	        	super.onModifierStarted(entity);
	            break;
            
	        case 5:
	        	super.onModifierStarted(entity);
	            break;
            
	        default:
	        	super.onModifierStarted(entity);
		}
    }
	
	
	@Override
    public final void onModifierFinished(final IEntity entity)
    {
		switch(kind)
		{
	        case 0:
	        	super.onModifierFinished(entity);
	        	
	            // Restores the camera regardless of the vibration setting, so a shift is undone
	            // even if vibration was switched off mid-move.
	            scene.activity.camera.set(0.0f, 0.0f, scene.width, scene.height);
	            break;
            
	        case 1:
	        	super.onModifierFinished(entity);
	        	
	            // Reuses the scene's handBackModifier with backDuration and the clip end and start
	            // coordinates, then runs it on clipSprite as the next step.
	            scene.handBackModifier.reset(scene.backDuration, scene.clipEndX, scene.clipStartX, scene.clipEndY, 
	            		scene.clipStartY);
	            scene.clipSprite.registerEntityModifier(scene.handBackModifier);
	            break;
            
	        case 2:
	        	super.onModifierFinished(entity);
	        	
	        	scene.magazineMoving = false;
	            scene.magazineLoaded = true;
	            // ammoCount and shownAmmo both become magazineCapacity, so the display matches the
	            // real count right after loading.
	            scene.ammoCount = scene.shownAmmo = scene.magazineCapacity;
	            break;
            
	        case 3:
	        	super.onModifierFinished(entity);
	        	
	            // Chains clipBackModifier onto handSprite using backDuration and the hand end and
	            // start coordinates.
	            scene.clipBackModifier.reset(scene.backDuration, scene.handEndX, scene.handStartX, scene.handEndY, scene.handStartY);
	            scene.handSprite.registerEntityModifier(scene.clipBackModifier);
	            break;
            
	        case 4:
	        	super.onModifierFinished(entity);
	        	
	        	scene.slideMoving = false;
	        	scene.chambered = true;
	            break;
            
	        case 5:
	        	super.onModifierFinished(entity);
	        	
	            // Chains slideModifier onto flashSprite using flashMoveDuration and the flash end
	            // and start coordinates.
	            scene.slideModifier.reset(scene.flashMoveDuration, scene.flashEndX, scene.flashStartX, scene.flashEndY, scene.flashStartY);
	            scene.flashSprite.registerEntityModifier(scene.slideModifier);
	            break;
            
	        default:
	        	super.onModifierFinished(entity);
		}
    }
}
