/*
 * Full-width strip for a LevelScene, pinned at x 0 and y 170, that turns on OpenGL dithering every
 * time it is about to draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherSprite2 extends Sprite {
public final LevelScene owner;
public DitherSprite2(final LevelScene gready, 
		final float textureHeight,
		final TextureRegion pTextureRegion,
		final VertexBufferObjectManager vertexBufferManager) {
	// Position and width are fixed at (0, 170) and 800; the caller picks only height and texture.
	super(0, 170, 800, textureHeight, pTextureRegion, vertexBufferManager);
	owner = gready; 
	}
	@Override
	public final void preDraw(GLState pGLState, Camera pCamera) {
	super.preDraw(pGLState, pCamera);
	// Enabled after the base setup so the strip is drawn with dither on.
	pGLState.enableDither();
	}
}
