/*
 * A sprite that switches on OpenGL dithering through GLState just before each draw, and keeps the
 * GameScene4 handed to its constructor in owner.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite3 extends Sprite {

	public final GameScene4 owner;
	
	public DitheredSprite3(final GameScene4 pOwner, final float pX,final float pY,final float pWidth,final float pHeight,
		final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX,pY, pWidth,pHeight,pTextureRegion, pVertexBufferObjectManager);
		this.owner = pOwner;
	}
	
	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on only after the base preDraw has run, so the base setup happens
		// first.
		pGLState.enableDither();
	}
	
}
