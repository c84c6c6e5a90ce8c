/*
 * An AlphaModifier that carries a sprite, a scene and a kind number. It is built with zero
 * duration and a zero alpha span, so its real fade values have to be supplied before it does
 * anything visible. Both lifecycle callbacks switch on kind, but every branch, default included,
 * only calls the matching superclass method. Kinds 1 to 17 and any other value therefore behave
 * identically. RecoilSprite creates one of these with kind 11.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;

import app.game.scene.BaseGameScene;

public final class AlphaFadeModifier extends AlphaModifier {
	/**
	 * Stored for callers; neither callback reads scene or sprite.
	 */
	public final BaseGameScene scene;
	public final Sprite sprite;
	public final int kind;
	public AlphaFadeModifier(Sprite sprite, BaseGameScene scene, int kind) {
		// Zero duration and zero start and end alpha; until it is reset with real values, the fade
		// spans no time and no change.
		super(0.0f, 0.0f, 0.0f);
		this.kind = kind;
		this.sprite = sprite;
		this.scene = scene;
	}
	@Override
	public final void onModifierStarted(IEntity pItem) {
		// Every case delegates to the superclass, so kind does not alter start behaviour; a
		// kind-specific action belongs after the super call in its own case.
		switch (kind) {
		default:
			super.onModifierStarted(pItem);
		break;
		case 1:
			super.onModifierStarted(pItem);
		break;
		case 2:
			super.onModifierStarted(pItem);
			break;
		case 3:
			super.onModifierStarted(pItem);
			break;
		case 4:
			super.onModifierStarted(pItem);
			break;
		case 5:
			super.onModifierStarted(pItem);
			break;
		case 6:
			super.onModifierStarted(pItem);
			break;
		case 7:
			super.onModifierStarted(pItem);
			break;
		case 8:
			super.onModifierStarted(pItem);
			break;
		case 9:
			super.onModifierStarted(pItem);
			break;
		case 10:
			super.onModifierStarted(pItem);
			break;
		case 11:
			super.onModifierStarted(pItem);
			break;
		case 12:
			super.onModifierStarted(pItem);
			break;
		case 13:
			super.onModifierStarted(pItem);
			break;
		case 14:
			super.onModifierStarted(pItem);
			break;
		case 15:
			super.onModifierStarted(pItem);
			break;
		case 16:
			super.onModifierStarted(pItem);
			break;
		case 17:
			super.onModifierStarted(pItem);
			break;
		}
	}
	@Override
	public final void onModifierFinished(IEntity pItem) {
		// As in onModifierStarted, every kind and the default only call the superclass, so
		// finishing has no extra effect for any kind.
		switch (kind) {
		default:
			super.onModifierFinished(pItem);
		break;
		case 1:
			super.onModifierFinished(pItem);
		break;
		case 2:
			super.onModifierFinished(pItem);
			break;
		case 3:
			super.onModifierFinished(pItem);
			break;
		case 4:
			super.onModifierFinished(pItem);
			break;
		case 5:
			super.onModifierFinished(pItem);
			break;
		case 6:
			super.onModifierFinished(pItem);
			break;
		case 7:
			super.onModifierFinished(pItem);
			break;
		case 8:
			super.onModifierFinished(pItem);
			break;
		case 9:
			super.onModifierFinished(pItem);
			break;
		case 10:
			super.onModifierFinished(pItem);
			break;
		case 11:
			super.onModifierFinished(pItem);
			break;
		case 12:
			super.onModifierFinished(pItem);
			break;
		case 13:
			super.onModifierFinished(pItem);
			break;
		case 14:
			super.onModifierFinished(pItem);
			break;
		case 15:
			super.onModifierFinished(pItem);
			break;
		case 16:
			super.onModifierFinished(pItem);
			break;
		case 17:
			super.onModifierFinished(pItem);
			break;
		}
	}
}
