/*
 * A 60 by 60 button at x 220 that, on each finger-down, flips the visibility of the owning scene's
 * exitSprite and plays the activity's sound effect if one is loaded. Only the visibility changes;
 * the exit sprite stays attached.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class VisibilityToggleSprite
  extends Sprite
{
  public final GameScene4 owner;
  
  public VisibilityToggleSprite(GameScene4 scene, float y, TextureRegion region, VertexBufferObjectManager manager)
  {
    super(220.0F, y, 60.0F, 60.0F, region, manager);
    this.owner = scene;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent event, float paramFloat1, float paramFloat2)
  {
    if (event.isActionDown())
    {
      // The branch amounts to setting the visibility to the opposite of its current value.
      if (this.owner.exitSprite.isVisible()) {
        this.owner.exitSprite.setVisible(false);
      } else {
        this.owner.exitSprite.setVisible(true);
      }
      if (this.owner.activity.soundEffect != null) {
        this.owner.activity.soundEffect.play();
      }
    }
    // Every touch is consumed, whether it is a down event or not.
    return true;
  }
}
