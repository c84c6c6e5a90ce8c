/*
 * A sprite fixed at 780 units wide, with caller-chosen position and height, that turns on GL
 * dithering each time it is drawn.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredFrame extends Sprite {
   public final GameScene scene;

   public DitheredFrame(GameScene scene, float x, float y, float height, ITextureRegion region, VertexBufferObjectManager manager) {
      super(x, y, 780.0F, height, region, manager);
      this.scene = scene;
   }

   @Override
   public final void preDraw(GLState state, Camera camera) {
      super.preDraw(state, camera);
      // Dithering is enabled after the base pre-draw has set up its own state.
      state.enableDither();
   }
}
