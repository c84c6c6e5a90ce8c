/*
 * A fixed 1400 by 1400 sprite, tied to a GameLevel, that turns on GL dithering each time it is
 * drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackdropSprite extends Sprite {
	public final GameLevel scene;

	public BackdropSprite(GameLevel scene, float x, float y, ITextureRegion tex, VertexBufferObjectManager vbm) {
		super(x, y, 1400f, 1400f, tex, vbm);
		this.scene = scene;
	}

	/**
	 * Dithering is enabled after the base preDraw has set up state, so it applies to this sprite's
	 * draw. Nothing here switches it off again.
	 */
	@Override
	public void preDraw(GLState state, Camera camera) {
		super.preDraw(state, camera);
		state.enableDither();
	}
}
