/*
 * A move modifier whose kind selects side effects on ShootScene when it starts and ends, chaining
 * the stages of a multi-step animation. Kinds 0 and 4 set handleHeld and sliderHeld at start. On
 * finish, kinds 0, 1, 4, 6, 8 and 10 reset and register a follow-on modifier on a scene part, and
 * kind 5 clears sliderHeld and sets loaded. Kinds 2, 3, 9 and any other value add nothing to the
 * base behaviour.
 */
package app.game.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public final class StepMoveModifier extends MoveModifier {
	public final ShootScene scene;
	public final int kind;

	public StepMoveModifier(ShootScene s, int kind) {
		// Built with zero duration and coordinates. The finish handlers below call reset with real
		// values on the modifiers they chain before registering them.
		super(0, 0, 0, 0, 0);
		this.kind = kind;
		scene = s;
	}

	@Override
	public void onModifierStarted(IEntity source) {
		switch (kind) {
			case 1:
				super.onModifierStarted(source);
				break;
			case 4:
				super.onModifierStarted(source);
				// sliderHeld stays true until a kind 5 modifier finishes.
				scene.sliderHeld = true;
				break;
			case 0:
				super.onModifierStarted(source);
				// handleHeld stays true until a kind 1 modifier finishes.
				scene.handleHeld = true;
				break;
			default:
				super.onModifierStarted(source);
				break;
		}
	}

	@Override
	public void onModifierFinished(IEntity source) {
		switch (kind) {
			default:
				super.onModifierFinished(source);
				break;
			case 1:
				super.onModifierFinished(source);
				scene.handleHeld = false;
				scene.triggerHeld = true;
				// ammo is refilled from shotCount and ammoLeft is copied from it, so both start
				// equal; for example, shotCount 12 gives ammo 12 and ammoLeft 12.
				scene.ammo = scene.shotCount;
				scene.ammoLeft = scene.ammo;
				var slideBody = scene.slider;
				// barrelKick and triggerReturn are both removed from the slider before
				// triggerReturn is reset, so the reused instance is not registered twice and the
				// kick stops acting on the slider.
				slideBody.unregisterEntityModifier(scene.barrelKick);
				var mod1 = scene.triggerReturn;
				slideBody.unregisterEntityModifier(mod1);
				mod1.reset(scene.pullAngle, scene.fadeStartB, scene.fadeStartA, scene.fadeEndB, scene.fadeEndA);
				slideBody.registerEntityModifier(mod1);
				break;
			case 10:
				super.onModifierFinished(source);
				// Kind 10 chains barrelReturn onto slideBody, from the return start to the return
				// end over animDuration.
				scene.barrelReturn.reset(scene.animDuration, scene.returnStartY, scene.returnStartX, scene.returnEndY, scene.returnEndX);
				scene.slideBody.registerEntityModifier(scene.barrelReturn);
				break;
			case 8:
				super.onModifierFinished(source);
				var mod2 = scene.magKick;
				// Kinds 8 and 6 both chain a modifier onto the trigger with the same slide
				// endpoints. They differ only in the modifier used and its duration, animDuration
				// here and recoilTimer for kind 6.
				mod2.reset(scene.animDuration, scene.slideStartTime, scene.slideFromAngle, scene.slideEndTime, scene.slideToAngle);
				scene.trigger.registerEntityModifier(mod2);
				break;
			case 6:
				super.onModifierFinished(source);
				scene.magReturn.reset(scene.recoilTimer, scene.slideStartTime, scene.slideFromAngle, scene.slideEndTime, scene.slideToAngle);
				scene.trigger.registerEntityModifier(scene.magReturn);
				break;
			case 5:
				super.onModifierFinished(source);
				scene.sliderHeld = false;
				// This ends the slider hold that a kind 4 modifier set at its start.
				scene.loaded = true;
				break;
			case 3:
				super.onModifierFinished(source);
				break;
			case 0:
				super.onModifierFinished(source);
				// Kind 0 chains bodyKick onto the cylinder with the kick coordinates.
				scene.bodyKick.reset(scene.recoilDistance, scene.kickStartY, scene.kickStartX, scene.kickEndY, scene.kickEndX);
				scene.cylinder.registerEntityModifier(scene.bodyKick);
				break;
			case 4:
				super.onModifierFinished(source);
				// Kind 4 chains handKick onto slideBody with the same return coordinates as kind
				// 10, but over recoilTimer.
				scene.handKick.reset(scene.recoilTimer, scene.returnStartY, scene.returnStartX, scene.returnEndY, scene.returnEndX);
				scene.slideBody.registerEntityModifier(scene.handKick);
				break;
			case 9:
				super.onModifierFinished(source);
				break;
			case 2:
				super.onModifierFinished(source);
				break;
		}
	}
}
