/*
 * A 60 by 60 button at x 80 that flips the activity's vibrationEnabled setting on each
 * finger-down, tinting itself white when the setting is on and half grey when it is off. It then
 * saves preferences, plays the activity's sound effect if one is loaded, and asks the scene to
 * refresh its indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton
  extends Sprite
{
  public final GameScene owner;
  
  public SoundToggleButton(GameScene paramGameScene1, float paramFloat, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(80.0F, paramFloat, 60.0F, 60.0F, paramTextureRegion, paramVertexBufferObjectManager);
    this.owner = paramGameScene1;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent event, float paramFloat1, float paramFloat2)
  {
    if (event.isActionDown())
    {
      // Turning vibration off also calls stopVibration, so a running vibration ends. Turning it on
      // starts nothing.
      if (this.owner.activity.vibrationEnabled)
      {
        this.owner.activity.vibrationEnabled = false;
        this.owner.stopVibration();
        setColor(0.5F, 0.5F, 0.5F);
      }
      else
      {
        this.owner.activity.vibrationEnabled = true;
        setColor(1.0F, 1.0F, 1.0F);
      }
      // Preferences are saved on every press, after the flag has changed.
      this.owner.activity.savePreferences();
      if (this.owner.activity.soundEffect != null) {
        this.owner.activity.soundEffect.play();
      }
      // The indicators are refreshed last, so they read the updated flag.
      this.owner.refreshIndicators();
    }
    return true;
  }
}
