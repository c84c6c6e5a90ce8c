/*
 * Wraps a sprite at a position and size the caller gives, and switches on OpenGL dithering in
 * preDraw to soften colour banding in its texture. The scene reference is stored but not read
 * here.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherSprite3 extends Sprite {
	  public final GameScene9 owner;
	  
	  public DitherSprite3(final GameScene9 scene, final float x, final float y, final float width, final float height, final TextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
	    super(x, y, width, height, textureRegion, vertexBufferObjectManager);
	    this.owner = scene;
	  }

	  @Override
	  public final void preDraw(final GLState glState, final Camera camera) {
	    super.preDraw(glState, camera);
	    // Enabled after the base preDraw. The GL dither state then stays on for whatever is drawn
	    // next until it is disabled.
	    glState.enableDither();
	  }
	}
