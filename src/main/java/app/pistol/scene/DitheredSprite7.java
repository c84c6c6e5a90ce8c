/*
 * A sprite for GameScene11 that turns on GL dithering each time it is drawn. In every other
 * respect it behaves as a plain Sprite with the given position, size and region.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite7 extends Sprite {
   public final GameScene11 owner;
   public DitheredSprite7(GameScene11 owner, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
      super(x, y, width, height, textureRegion, vertexBufferObjectManager);
      this.owner = owner;
   }
   @Override
   public final void preDraw(GLState state, Camera camera) {
      super.preDraw(state, camera);
      // Dithering is enabled after the base preDraw has set up its state, and this class never
      // switches it off again.
      state.enableDither();
   }
}
