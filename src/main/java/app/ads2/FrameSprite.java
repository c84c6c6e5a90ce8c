/*
 * Sprite at the origin with a caller-given size, owned by a PromoScreen. It enables dithering
 * after the base preDraw, so the sprite is drawn with dithering on. Nothing here turns dithering
 * off afterwards.
 */
package app.ads2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FrameSprite extends Sprite {
	public final PromoScreen owner;

	// === PUBLIC METHODS ===
	public FrameSprite(PromoScreen promoScreen, float width, float height, ITextureRegion region, VertexBufferObjectManager vboManager) {
		super(0, 0, width, height, region, vboManager);
		this.owner = promoScreen;
	}

	@Override
	public final void preDraw(GLState glState, Camera camera) {
		super.preDraw(glState, camera);
		glState.enableDither();
	}
}
