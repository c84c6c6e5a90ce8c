/*
 * A plain sprite placed at the origin with the given size and region. It stores its MenuScene
 * owner and adds no behaviour of its own.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OwnedSprite2 extends Sprite {
   public final MenuScene owner;
   public OwnedSprite2(MenuScene owner, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
      super(0.0f, 0.0f, width, height, textureRegion, vertexBufferObjectManager);
      this.owner = owner;
   }
}
