/*
 * An AlphaModifier that, for kind 0, starts a fade-out on its target each time it finishes. The
 * fade uses the target's rightButton modifier and runs from the current alpha to 0. Other kinds
 * act as a plain AlphaModifier. It is built with zero duration and zero alphas, so it does nothing
 * useful until something resets it.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public final class FadeOutModifier extends AlphaModifier {
    public final PlayerSprite target;
	public final GameScene6 owner;
	public final int kind;

	public FadeOutModifier(final PlayerSprite target, GameScene6 owner, final int kind) {
		super(0, 0, 0);
		this.kind = kind;
        this.target = target;
		this.owner = owner;
	}
	
	@Override
	public void onModifierStarted(final IEntity pItem) {
		switch(kind) {
		case 0:
			super.onModifierStarted(pItem);
			break;
		default:
			super.onModifierStarted(pItem);
			break;
		}
	}
	
	@Override
	public void onModifierFinished(final IEntity pItem) {
		switch(kind) {
		case 0:
			super.onModifierFinished(pItem);
			// The fade takes half the target's scaleFactor, so a scaleFactor of 2 gives 1 s. The
			// modifier is unregistered before the reset, so re-registering never adds the same
			// instance twice.
			final PlayerSprite targer = target;
			final FadeOutModifier fadeout = targer.rightButton;
			targer.unregisterEntityModifier(fadeout);
			fadeout.reset(0.5f * targer.scaleFactor, targer.getAlpha(), 0.0f);
			targer.registerEntityModifier(fadeout);
			break;
		default:
			super.onModifierFinished(pItem);
			break;
		}
	}
}
