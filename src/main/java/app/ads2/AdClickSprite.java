/*
 * Store link on a promo screen. On a finger-down it opens the store entry that the owning
 * PromoScreen advertises. It logs an analytics event only when the open call returns a
 * non-negative result, then restarts the scene through the owner's prefs delegate.
 */
package app.ads2;

import app.ads.TypedDelegate;
import app.pistol.scene.PromoScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class AdClickSprite extends Sprite {
	public final PromoScreen owner;

	// === PUBLIC METHODS ===
	public AdClickSprite(PromoScreen promoScreen, TextureRegion region, VertexBufferObjectManager vboManager) {
		super(0.0F, 0.0F, 5.0F, 5.0F, region, vboManager);
		this.owner = promoScreen;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		if (event.isActionDown()) {
			PromoScreen promoScreen = this.owner;
			// Interactive screens open label and log "Home ad clicked". Otherwise nextPackage is
			// opened and logged as the offline click.
			if (promoScreen.interactive) {
				if (promoScreen.activity.openStoreHome(promoScreen.label, promoScreen.appName) >= 0) {
					TypedDelegate promoScene = this.owner.prefs;
					String label = this.owner.label;
					PromoScene screen = (PromoScene) promoScene.target;
					screen.activity.logAnalytics("Home ad clicked", label);
				}
			} else if (promoScreen.activity.openStoreHome(promoScreen.nextPackage, promoScreen.appName) >= 0) {
				TypedDelegate promoScene = this.owner.prefs;
				String nextPackage = this.owner.nextPackage;
				PromoScene screen = (PromoScene) promoScene.target;
				screen.activity.logAnalytics("Home ad offline clicked", nextPackage);
			}
			// This runs on every finger-down, whether or not the store opened, so the promo closes
			// either way.
			this.owner.prefs.restartScene();
		}
		// Returns true for moves and ups too, so no touch passes through to areas beneath.
		return true;
	}
}
