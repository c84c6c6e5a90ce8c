/*
 * One MoveModifier class whose stage number picks what happens when a GameScene7 move starts and
 * ends, chaining the scene's slide, safety and shell animations. Stage 0 ends by moving trigger
 * and safety forward over slideDuration. Stage 2 ends by moving both back over triggerDuration and
 * resetting the shell if one is ready. Stage 4 and every unlisted stage, 3 included, end the
 * cycle. When vibration is on, stage 1 shifts the camera while it runs and restores the camera
 * when it ends. Stages 0 and 2 set reloading when they start.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class SceneMoveModifier2 extends MoveModifier {
	public final int stage;

	public final GameScene7 owner;

	public SceneMoveModifier2(final GameScene7 barrelSpider, final int stage) {
		// Every value is zero; each user calls reset with a real duration and endpoints before
		// registering it.
		super(0, 
				0, 
				0, 
				0, 
				0);
		this.stage = stage;
		owner = barrelSpider;
	}
	@Override
	public final void onModifierFinished(IEntity pItem) {
		switch(stage) {
		case 0:
			 // Every branch calls the base class first, so MoveModifier's own finish handling runs
			 // before the next move is queued.
			 super.onModifierFinished(pItem);
			 {
				final GameScene7 scene = owner;
				 scene.reloading = false;
				// reset slide modifier
				SceneMoveModifier2 moveForward = scene.slideMove;
				// The forward slide runs on scene.trigger while the safety moves in step over the
				// same slideDuration and is turned to 180 degrees.
				moveForward.reset(scene.slideDuration, scene.triggerStartX, scene.triggerEndX, scene.triggerStartY, scene.triggerEndY);
				scene.trigger.registerEntityModifier(moveForward);
				// reset safety modifier 
				MoveModifier movetoTrigger = scene.safetyMove;
				movetoTrigger.reset(scene.slideDuration, scene.safetyStartX, scene.safetyEndX, scene.safetyStartY, scene.safetyEndY);
				Entity safety = scene.safety;
				safety.registerEntityModifier(movetoTrigger);
				// The 180 degrees is applied at once, not animated; the stage 4 branch sets it
				// back to 0.
				safety.setRotation(180);
			}
		  break;
	case 2:
		// Reverses both the slide and safety paths over triggerDuration. A shell is reset only when
		// one is ready.
		super.onModifierFinished(pItem);
		{
			final GameScene7 scene = owner;
			// ---- SLIDE BACK ----
			scene.slideMoveBack.reset(
				scene.triggerDuration,
				scene.triggerEndX,
				scene.triggerStartX,
				scene.triggerEndY,
				scene.triggerStartY);
			scene.trigger.registerEntityModifier(scene.slideMoveBack);

			// ---- safety MODIFIER ----
			MoveModifier Triggermoveback = scene.triggerMove;
			Triggermoveback.reset(scene.triggerDuration, 
					scene.safetyEndX, scene.safetyStartX, 
					scene.safetyEndY, scene.safetyStartY);
			Entity Safety = scene.safety;
			Safety.registerEntityModifier(Triggermoveback);
	
			// ---- SHELL MODIFIER ----
			if(scene.shellReady) {
			scene.resetShell();
			}
		}
		break;
	case 1:
		super.onModifierFinished(pItem);
		{
			final GameScene7 scene = owner;
		// =====================================================
		// RESET CAMERA
		// =====================================================

			scene.activity.camera.set( 0, 0,scene.screenWidth, scene.screenHeight);
		}
		break;
	case 4:
	default:
		super.onModifierFinished(pItem);
		{
			final GameScene7 scene = owner;
			// Clears the reloading flag that stages 0 and 2 set on start, and sets needsReload.
			scene.reloading = false;
			scene.needsReload = true;

			Sound sound = scene.load2Sound;
			if (sound != null) {
				sound.play();
			}
			// Sets the safety back upright after the 180-degree turn made when stage 0 ended.
			scene.safety.setRotation(0);

			// shellReady ends true either way.
			if(!scene.shellReady) {
            scene.shellReady = true;
			}
		}
	}

	}
	@Override
	public final void onModifierStarted(IEntity pItem) {
		switch(stage) {
		  case 0:
			  super.onModifierStarted(pItem);
			  owner.reloading = true;
			  break;
		  case 1:
			   super.onModifierStarted(pItem);
			  {
		   final GameScene7 scene = owner;

			// =====================================================
			// APPLY VIBRATION EFFECT
			// =====================================================
			
			final MainActivity activity = scene.activity;
			if(activity.vibrationEnabled) {
				// Shifts the view 5 units left, so an 800-wide screen shows -5 to 795, until stage
				// 1's finish restores it.
				activity.camera.set( -5, 0,scene.screenWidth-5, scene.screenHeight);
			}
			  }
			  break;
		  case 2:
			 super.onModifierStarted(pItem);
		 {
			final GameScene7 scene = owner;
			// Sets reloading as soon as the move starts; the stage 4 finish clears it.
			scene.reloading = true;
			Sound sound = scene.load1Sound;
			if (sound != null) {
				sound.play();
			}
		}
			 break;
		default:
			 super.onModifierStarted(pItem);
		}
	}
	}
