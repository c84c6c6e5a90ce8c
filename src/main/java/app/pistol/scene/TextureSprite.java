/*
 * A sprite for a LevelScene with caller-chosen position and size that turns on OpenGL dithering
 * each time it is about to draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TextureSprite extends Sprite {
public final LevelScene owner;
public TextureSprite(final LevelScene gready, final float x, final float y, 
		final float spriteWidth,
		final float spriteHeight,
		final TextureRegion pTextureRegion,
		final VertexBufferObjectManager vertexBufferManager) {
	// Unlike DitherSprite2, nothing is fixed here; the caller sets all four of x, y, width and
	// height.
	super(x, y, spriteWidth, spriteHeight, pTextureRegion, vertexBufferManager);
	owner = gready; 
}
@Override
public final void preDraw(GLState pGLState, Camera pCamera) {
	super.preDraw(pGLState, pCamera);
	// Turned on after the base preDraw; nothing in this class turns it off again afterward.
	pGLState.enableDither();
}
}
