/*
 * Draws a backdrop for a GameScene6 scene and turns on OpenGL dithering each time it is about to
 * draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackdropSprite extends Sprite {
	public final GameScene6 owner;
	public BackdropSprite(final GameScene6 manager,final float x,final float y
			,final float backdropHeight, final TextureRegion backdrop
			,final VertexBufferObjectManager vertexBufferObjectManager) {
		// Width is always 780 whatever the caller passes; only position, height and texture come
		// from the arguments.
		super(x, y, 780, backdropHeight, backdrop, vertexBufferObjectManager);
		owner = manager;
	}
	@Override
	public final void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled after the base preDraw, and nothing in this class turns it off
		// again.
		pGLState.enableDither();
	}
}
