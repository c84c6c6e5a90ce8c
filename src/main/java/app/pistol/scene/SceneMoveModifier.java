package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * A MoveModifier whose kind adds side effects on ArenaScene. It is built with zero duration and
 * coordinates, and real values come from reset().
 */
public final class SceneMoveModifier extends MoveModifier {
	public final ArenaScene scene;
	public final int kind;
	public SceneMoveModifier(ArenaScene arenaScene, int kind) {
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
			// Kinds 2 and 4 mark the scene as reloading for their run.
			scene.reloading = true;
			break;
		case 3:
			super.onModifierStarted(pItem);
			if (scene.activity.vibrationEnabled) {
				// With vibration on, the camera is shifted 9 units left. The finish handler
				// restores it whether or not vibration was on.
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
			super.onModifierFinished(pItem);
			((SceneMoveModifier) scene.shakeModifier).reset(scene.shellStep, scene.barrelEndX, scene.barrelStartX, scene.barrelEndY, scene.barrelStartY);
			((BarrelSprite) scene.barrelSprite).registerEntityModifier((SceneMoveModifier) scene.shakeModifier);
			break;
		case 1:
			super.onModifierFinished(pItem);
			break;
		case 2:
			super.onModifierFinished(pItem);
			// Kind 2 clears reloading and starts the slide from start to end over reloadSpeed.
			scene.reloading = false;
			((SceneMoveModifier) scene.slideModifier).reset(scene.reloadSpeed, scene.slideStartX, scene.slideEndX, scene.slideStartY, scene.slideEndY);
			((TriggerSprite) scene.triggerSprite).registerEntityModifier((SceneMoveModifier) scene.slideModifier);
			break;
		case 3:
			super.onModifierFinished(pItem);
			scene.activity.camera.set(0, 0, scene.screenWidth, scene.screenHeight);
			break;
		case 4:
			super.onModifierFinished(pItem);
			((SceneMoveModifier) scene.reloadModifier).reset(scene.retractTime, scene.slideEndX, scene.slideStartX, scene.slideEndY, scene.slideStartY);
			((TriggerSprite) scene.triggerSprite).registerEntityModifier((SceneMoveModifier) scene.reloadModifier);
			if (scene.reloadSound1 != null) {
				scene.reloadSound1.play();
			}
			((DebrisSprite) ((DebrisPool) scene.debrisPool).obtainPoolItem()).resetCasing();
			((BarrelSprite) scene.barrelSprite).unregisterEntityModifier((SceneMoveModifier) scene.returnModifier);
			((SceneMoveModifier) scene.returnModifier).reset(scene.shellStep, scene.barrelStartX, scene.barrelEndX, scene.barrelStartY, scene.barrelEndY);
			((BarrelSprite) scene.barrelSprite).registerEntityModifier((SceneMoveModifier) scene.returnModifier);
			break;
			// The default kind clears reloading and switches to ejector mode.
			default:
				super.onModifierFinished(pItem);
				scene.reloading = false;
				scene.ejectorMode = true;
				if (scene.reloadSound2 != null) {
					scene.reloadSound2.play();
				}
				break;
		}
	}
}
