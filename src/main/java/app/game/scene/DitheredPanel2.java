/*
 * A 1000x1000 sprite that enables GL dithering each time it is about to draw, holding a reference
 * to its GameScene.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredPanel2 extends Sprite {

	public final GameScene playfield;

	public DitheredPanel2(final GameScene playfield, final float mX,	final float mY, final ITextureRegion textureRegion, final VertexBufferObjectManager vbom) {
		super(mX, mY, 1000.0f, 1000.0f, textureRegion, vbom);
		this.playfield = playfield;
	}
	
	@Override
	public final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Enabled after the base preDraw; this class never turns it off again.
		pGLState.enableDither();
	}
}
