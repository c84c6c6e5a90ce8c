/*
 * Banner on the online HUD, created by AdHud when a new banner region is ready. A finger-down
 * calls onOnlineBannerClicked, which opens the target and starts loading another banner. Every
 * touch is consumed, and dithering is enabled before drawing.
 */
package app.ads2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OnlineAdSprite extends Sprite {
	public final AdHud adHud;

	// === PUBLIC METHODS ===
	public OnlineAdSprite(AdHud adHud, float x, float width, float height, ITextureRegion region, VertexBufferObjectManager vboManager) {
		super(x, 0, width, height, region, vboManager);
		this.adHud = adHud;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
		if (event.isActionDown()) this.adHud.adManager.onOnlineBannerClicked();
		return true;
	}

	@Override
	public final void preDraw(GLState glState, Camera camera) {
		super.preDraw(glState, camera);
		glState.enableDither();
	}
}
