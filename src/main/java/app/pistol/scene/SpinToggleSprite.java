/*
 * A dithered button that swings the scene's lever between rotateTarget and zero on each
 * finger-down, using the scene's isIdle flag to alternate, and plays the activity's sound effect.
 * The lever's modifier, duration and target all belong to the GameScene3 passed in.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SpinToggleSprite
  extends Sprite
{
  public final GameScene3 scene;
  
  public SpinToggleSprite(GameScene3 paramGameScene3, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramTextureRegion, paramVertexBufferObjectManager);
    this.scene = paramGameScene3;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown())
    {
      // When idle, the lever swings to rotateTarget and the flag is cleared. Otherwise it swings
      // back to 0 and the flag is set. Each swing starts from the lever's current rotation and
      // takes the full boltDuration. For example, a press while the lever is at 30 on its way to
      // 90 sends it from 30 back to 0.
      if (this.scene.isIdle)
      {
        // The shared modifier is removed before it is reset and added back, so the lever never
        // carries two registrations of it.
        this.scene.lever.unregisterEntityModifier(this.scene.leverRotate);
        this.scene.leverRotate.reset(this.scene.boltDuration, this.scene.lever.getRotation(), this.scene.rotateTarget);
        this.scene.lever.registerEntityModifier(this.scene.leverRotate);
        this.scene.isIdle = false;
      }
      else
      {
        this.scene.lever.unregisterEntityModifier(this.scene.leverRotate);
        this.scene.leverRotate.reset(this.scene.boltDuration, this.scene.lever.getRotation(), 0.0F);
        this.scene.lever.registerEntityModifier(this.scene.leverRotate);
        this.scene.isIdle = true;
      }
      // The sound plays in both directions, provided it is loaded.
      if (this.scene.activity.soundEffect != null) {
        this.scene.activity.soundEffect.play();
      }
    }
    return true;
  }
  
  @Override
  public final void preDraw(GLState paramGLState, Camera paramCamera)
  {
    super.preDraw(paramGLState, paramCamera);
    paramGLState.enableDither();
  }
}
