/*
 * Sprite placed at the origin with a given size and tied to a PromoScreen, which turns on GL
 * dithering for itself before it draws.
 */
package app.ads2;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SceneTouchListener extends org.andengine.entity.sprite.Sprite {
   public final PromoScreen owner;

   public SceneTouchListener(final PromoScreen owner, final float paramFloat1, final float paramFloat2, final ITextureRegion paramITextureRegion, final VertexBufferObjectManager paramVertexBufferObjectManager)
   {
      super(0.0f, 0.0f, paramFloat1, paramFloat2, paramITextureRegion, paramVertexBufferObjectManager);
      this.owner = owner;
   }

   @Override
   public final void preDraw(final org.andengine.opengl.util.GLState paramGLState, final org.andengine.engine.camera.Camera paramCamera)
   {
      // The base setup runs first, then dithering is enabled within the draw state prepared for
      // this sprite.
      super.preDraw(paramGLState, paramCamera);
      paramGLState.enableDither();
   }
}
