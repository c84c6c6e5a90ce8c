/*
 * A fixed 1000 by 1000 sprite, tied to a GameLevel, that turns on GL dithering each time it is
 * drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ForegroundSprite extends Sprite {
	public final GameLevel scene;

	public ForegroundSprite(GameLevel scene, float x, float y, ITextureRegion tex, VertexBufferObjectManager vbm) {
		super(x, y, 1000f, 1000f, tex, vbm);
		this.scene = scene;
	}

	/**
	 * Dithering is enabled after the base preDraw has set up GL state, so it affects this sprite's
	 * draw. Nothing here switches it off.
	 */
	@Override
	public void preDraw(GLState state, Camera camera) {
		super.preDraw(state, camera);
		state.enableDither();
	}
}
