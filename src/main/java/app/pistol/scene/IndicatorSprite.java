/*
 * A fixed-size sprite cut from the menu scene's icon region, set to scale and rotate around its
 * own centre and paired with its own pooled move modifier. Its reset only re-enables updates and
 * shows it again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class IndicatorSprite
  extends Sprite
{
  public final PooledMoveModifier tween;
  public final MenuScene parentScene;
  public final float scaleFactor;
  
  public IndicatorSprite(MenuScene paramMainMenuScene3, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    // The sprite always starts at the origin with an 11 by about 51 size, so callers must position
    // it afterwards.
    super(0.0F, 0.0F, 11.0F, 51.039997F, paramMainMenuScene3.iconRegion, paramVertexBufferObjectManager);
    this.parentScene = paramMainMenuScene3;
    this.scaleFactor = 0.13F;
    setZIndex(1);
    setCullingEnabled(true);
    setScaleCenter(getWidth() / 2.0F, getHeight() / 2.0F);
    setRotationCenter(getWidth() / 2.0F, getHeight() / 2.0F);
    // Each sprite gets one tween, built once and bound to it. The 16 is passed through unchanged.
    this.tween = new PooledMoveModifier(this, paramMainMenuScene3, 16);
  }
  
  /**
   * super.reset is not called here, so only the update and visibility flags are restored.
   */
  @Override
  public final void reset()
  {
    setIgnoreUpdate(false);
    setVisible(true);
  }
}
