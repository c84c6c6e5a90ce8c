/*
 * Draws a band the full 800 units wide at y 150, with a height the caller gives, and switches on
 * OpenGL dithering before drawing to soften colour banding.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitherBandSprite extends Sprite {
	  public final GameScene8 owner;
	  
	  public DitherBandSprite(final GameScene8 scene, final float height, final TextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
	    super(0.0F, 150.0F, 800.0F, height, textureRegion, vertexBufferObjectManager);
	    this.owner = scene;
	  }

	  @Override
	  public final void preDraw(final GLState glState, final Camera camera) {
	    super.preDraw(glState, camera);
	    // Dithering is enabled after the base preDraw and stays on in the GL state for later draws
	    // until something disables it.
	    glState.enableDither();
	  }
	}
