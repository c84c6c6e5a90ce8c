/*
 * A sprite with a caller-given position and size, tied to a ShootScene, that turns on GL dithering
 * each time it is drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ScaledSprite extends Sprite {
	public final ShootScene scene;

	public ScaledSprite(ShootScene s, float x, float y, float w, float h, ITextureRegion tex, VertexBufferObjectManager vbm) {
		super(x, y, w, h, tex, vbm);
		scene = s;
	}

	/**
	 * Dithering is enabled after the base preDraw sets up state and is not switched off here.
	 */
	@Override
	public void preDraw(GLState state, Camera camera) {
		super.preDraw(state, camera);
		state.enableDither();
	}
}
