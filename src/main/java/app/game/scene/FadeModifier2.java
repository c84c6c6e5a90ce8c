/*
 * Alpha modifier built for a GlowSprite, starting with zero duration and alpha, so it must be
 * reset before use. Mode 0 acts as the fade-in: when it finishes it resets and registers the
 * glow's fadeOutModifier; any other mode ends without chaining.
 */
package app.game.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public final class FadeModifier2 extends AlphaModifier {
	public final GameScene playfield;
	public final GlowSprite glow;
	public final int mode;
	
	public FadeModifier2(final GlowSprite sparkEntity, final GameScene scene , final int mode) {
		super(0, 0, 0);
		this.mode = mode;
		glow = sparkEntity;
		playfield = scene;
	}
	
	@Override
	public final void onModifierStarted(IEntity pItem) {
		// Both branches do the same thing.
		switch (mode) {
		case 0:
			super.onModifierStarted(pItem);
			break;
		default:
			super.onModifierStarted(pItem);
			break;
		}
	}
	
	@Override
	public final void onModifierFinished(IEntity pItem) {
		switch (mode) {
		case 0:
			super.onModifierFinished(pItem);
			final GlowSprite entity = glow;
			final FadeModifier2 modifier = entity.fadeOutModifier;
			// Unregistered before reset and registered again so it is never attached twice.
			entity.unregisterEntityModifier(modifier);
			// The duration is half of duration in seconds, 0.15 giving 0.075 s, fading from the
			// current alpha to 0.
			modifier.reset(0.5f * entity.duration, entity.getAlpha(), 0);
			entity.registerEntityModifier(modifier);
			break;
		default:
			super.onModifierFinished(pItem);
			break;
		}
	}
}
