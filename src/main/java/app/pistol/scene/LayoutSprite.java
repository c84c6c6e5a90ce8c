/*
 * A sprite owned by a GameScene4 that always starts at the origin with the given width and height,
 * so positioning is left to later calls. It adds no behaviour beyond keeping the owner reference.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class LayoutSprite
  extends Sprite
{
  public final GameScene4 owner;
  
  public LayoutSprite(GameScene4 paramGameScene4, float paramFloat1, float paramFloat2, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(0.0F, 0.0F, paramFloat1, paramFloat2, paramTextureRegion, paramVertexBufferObjectManager);
    this.owner = paramGameScene4;
  }
}
