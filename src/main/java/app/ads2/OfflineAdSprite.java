/*
 * Catalog banner on the offline HUD, created by AdHud once a new texture is ready. A finger-down
 * calls onOfflineBannerClicked, which opens the advertised package and loads the next banner.
 * Every touch is consumed, and dithering is enabled before drawing.
 */
package app.ads2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OfflineAdSprite extends Sprite {
	public final AdHud adHud;

	// === PUBLIC METHODS ===
	public OfflineAdSprite(AdHud adHud, float x, float width, float height, TextureRegion region, VertexBufferObjectManager vboManager) {
		super(x, 0.0F, width, height, region, vboManager);
		this.adHud = adHud;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		if (event.isActionDown()) this.adHud.adManager.onOfflineBannerClicked();
		return true;
	}

	@Override
	public final void preDraw(GLState glState, Camera camera) {
		super.preDraw(glState, camera);
		glState.enableDither();
	}
}
