/*
 * An alpha modifier built with zero duration and values, whose kind decides what happens when it
 * ends. Kind 0 acts as a fade-in that, on finishing, starts the owning flash's fade-out.
 */
package app.game.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public final class FadeModifier extends AlphaModifier {
	public final GameLevel scene;
	public final FlashSprite flash;
	public final int kind;

	public FadeModifier(FlashSprite f, GameLevel s, int kind) {
		super(0, 0, 0);
		this.kind = kind;
		flash = f;
		scene = s;
	}

	@Override
	public void onModifierStarted(IEntity source) {
		switch (kind) {
			default:
				super.onModifierStarted(source);
				break;
		}
	}

	@Override
	public void onModifierFinished(IEntity source) {
		switch (kind) {
			case 0:
				super.onModifierFinished(source);
				FadeModifier mod = flash.fadeOut;
				// The fade-out is unregistered before reset and registered again, so the one
				// reused instance is not attached twice. With the default flash duration of 0.15
				// s, it fades from the current alpha to 0 over 0.075 s.
				flash.unregisterEntityModifier(mod);
				mod.reset(flash.duration / 2f, flash.getAlpha(), 0);
				flash.registerEntityModifier(mod);
				break;
			default:
				super.onModifierFinished(source);
				break;
		}
	}
}
