/*
 * Close button for a promo screen: a finger-down restarts the scene through the owning
 * PromoScreen's prefs delegate, and every touch event is reported as handled so none reaches areas
 * beneath.
 */
package app.ads2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class AdDismissSprite extends Sprite {
	public final PromoScreen owner;

	// === PUBLIC METHODS ===
	public AdDismissSprite(PromoScreen promoScreen, TextureRegion region, VertexBufferObjectManager vboManager) {
		super(0.0F, 0.0F, 5.0F, 5.0F, region, vboManager);
		this.owner = promoScreen;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		if (event.isActionDown()) this.owner.prefs.restartScene();
		return true;
	}
}
