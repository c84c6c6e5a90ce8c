/*
 * A sprite 780 wide with a caller-given height, tied to a GameLevel, that turns on GL dithering
 * each time it is drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PanelSprite extends Sprite {
	public final GameLevel scene;

	public PanelSprite(GameLevel scene, float x, float y, float h, ITextureRegion tex, VertexBufferObjectManager vbm) {
		super(x, y, 780f, h, tex, vbm);
		this.scene = scene;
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
