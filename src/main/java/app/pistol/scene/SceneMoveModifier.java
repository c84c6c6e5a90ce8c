/*
 * Kinds link into a chain on the shared LevelScene fields. Kinds 2 and 4 set reloading when they
 * start, while kind 2 and default clear it when they finish. Kind 0's finish moves barrelSprite
 * back from end to start. Kind 2's finish slides triggerSprite from start to end. Kind 4's finish
 * slides it back, plays a sound, obtains a casing and restarts the barrel slide. Kind 3 shifts the
 * camera while vibration is enabled.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * A MoveModifier whose kind adds side effects on LevelScene. It is built with zero duration and
 * coordinates, and real values come from reset().
 */
public final class SceneMoveModifier extends MoveModifier {
	public final LevelScene scene;
	public final int kind;
	public SceneMoveModifier(LevelScene arenaScene, int kind) {
		super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		this.kind = kind;
		this.scene = arenaScene;
	}
	@Override
	public final void onModifierStarted(IEntity pItem) {
		switch (kind) {
		case 0:
			super.onModifierStarted(pItem);
			break;
		case 1:
			super.onModifierStarted(pItem);
			break;
		case 2:
			super.onModifierStarted(pItem);
			// Setting reloading at the start of this move and clearing it only in kind 2's finish
			// keeps the flag up for the whole slide.
			scene.reloading = true;
			break;
		case 3:
			super.onModifierStarted(pItem);
			if (scene.activity.vibrationEnabled) {
				// Shifts the view 9 units left; for a screen width of 800, the camera spans -9 to
				// 791.
				scene.activity.camera.set(-9, 0, scene.screenWidth-9, scene.screenHeight);
			}
			break;
		case 4:
			super.onModifierStarted(pItem);
			scene.reloading = true;
			break;
		default:
			super.onModifierStarted(pItem);
			break;
		}
	}
	@Override
	public final void onModifierFinished(IEntity pItem) {
		switch (kind) {
		case 0:
			// After the superclass finish, this resets triggerMoveModifier to run barrelSprite
			// from end back to start over recoilStep. It is reset before registering so it starts
			// from its new values.
			super.onModifierFinished(pItem);
			((SceneMoveModifier) scene.triggerMoveModifier).reset(scene.recoilStep, scene.barrelEndX, scene.barrelStartX, scene.barrelEndY, scene.barrelStartY);
			((TextureSprite) scene.barrelSprite).registerEntityModifier((SceneMoveModifier) scene.triggerMoveModifier);
			break;
		case 1:
			super.onModifierFinished(pItem);
			break;
		case 2:
			super.onModifierFinished(pItem);
			// Kind 2 clears reloading and starts the slide from start to end over shootSpeed.
			scene.reloading = false;
			((SceneMoveModifier) scene.barrelMoveModifier).reset(scene.shootSpeed, scene.triggerStartX, scene.triggerEndX, scene.triggerStartY, scene.triggerEndY);
			((SliderSprite) scene.triggerSprite).registerEntityModifier((SceneMoveModifier) scene.barrelMoveModifier);
			break;
		case 3:
			super.onModifierFinished(pItem);
			// Restores the unshifted camera even when vibration was off and nothing had moved.
			scene.activity.camera.set(0, 0, scene.screenWidth, scene.screenHeight);
			break;
		case 4:
			// The trigger returns from end to start over shootPower. The casing pool is drawn
			// from, and the barrel slide is unregistered before its reset, so a slide still
			// running is restarted instead of being added twice.
			super.onModifierFinished(pItem);
			((SceneMoveModifier) scene.bodyMoveModifier).reset(scene.shootPower, scene.triggerEndX, scene.triggerStartX, scene.triggerEndY, scene.triggerStartY);
			((SliderSprite) scene.triggerSprite).registerEntityModifier((SceneMoveModifier) scene.bodyMoveModifier);
			if (scene.reloadSound1 != null) {
				scene.reloadSound1.play();
			}
			((CasingSprite2) ((DebrisPoolFactory) scene.bulletPool).obtainPoolItem()).resetCasing();
			((TextureSprite) scene.barrelSprite).unregisterEntityModifier((SceneMoveModifier) scene.barrelSlideModifier);
			((SceneMoveModifier) scene.barrelSlideModifier).reset(scene.recoilStep, scene.barrelStartX, scene.barrelEndX, scene.barrelStartY, scene.barrelEndY);
			((TextureSprite) scene.barrelSprite).registerEntityModifier((SceneMoveModifier) scene.barrelSlideModifier);
			break;
			// The default kind clears reloading and arms the next shot.
			default:
				super.onModifierFinished(pItem);
				scene.reloading = false;
				scene.triggerPending = true;
				if (scene.reloadSound2 != null) {
					scene.reloadSound2.play();
				}
				break;
		}
	}
}
