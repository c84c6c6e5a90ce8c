/*
 * A dithered fire button for a PistolScene. A press calls the scene's fire unless chamberSpinning
 * or isAnimating is true. The sprite also enables GL dithering before it draws.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TouchSprite2 extends Sprite {
   public final PistolScene owner;
   public TouchSprite2(PistolScene owner, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
      super(x, y, width, height, textureRegion, vertexBufferObjectManager);
      this.owner = owner;
   }
   @Override public final boolean onAreaTouched(TouchEvent event, float localX, float localY) {
      // Fires only on the press, and only while chamberSpinning is false and nothing is animating.
      if(event.isActionDown()) {
         PistolScene owner = this.owner;
         if(!owner.chamberSpinning && !owner.isAnimating) {
            owner.fire();
         }
      }
      // Returns true for every event, including moves, releases and presses that were ignored, so
      // each touch on the sprite is reported as handled.
      return true;
   }
   @Override public final void preDraw(GLState state, Camera camera) {
      super.preDraw(state, camera);
      // Dithering is enabled after the base preDraw, and this class never switches it off.
      state.enableDither();
   }
}
