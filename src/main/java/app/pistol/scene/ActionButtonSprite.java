/*
 * A touchable sprite that, on a finger-down, starts the owning scene's reload movement on that
 * scene's button sprite and plays the bolt sound. It also turns on dithering before each draw. All
 * the state it reads and drives belongs to the GameScene2 it is given, and it sets none of that
 * scene's boolean flags itself.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ActionButtonSprite
  extends Sprite
{
  public final GameScene2 owner;
  
  public ActionButtonSprite(GameScene2 paramGameScene2, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramTextureRegion, paramVertexBufferObjectManager);
    this.owner = paramGameScene2;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown()) {
      // The reload starts only when the scene is not dry, not armed and is cocked. Any other
      // combination ignores the press but still consumes it.
      if ((!this.owner.dry) && (!this.owner.armed) && (this.owner.cocked))
      {
        this.owner.reloadModifier.reset(this.owner.shellOffsetY, this.owner.buttonX, this.owner.buttonTargetX, this.owner.buttonY, this.owner.buttonTargetY);
        // The shared modifier is removed before it is added back, so a press during a running
        // reload leaves one registration restarted from the new values, not two.
        this.owner.buttonSprite.unregisterEntityModifier(this.owner.reloadModifier);
        this.owner.buttonSprite.registerEntityModifier(this.owner.reloadModifier);
        if (this.owner.boltSound != null) {
          this.owner.boltSound.play();
        }
      }
    }
    // Every touch is reported as handled, whether it is a down event or not.
    return true;
  }
  
  @Override
  public final void preDraw(GLState paramGLState, Camera paramCamera)
  {
    super.preDraw(paramGLState, paramCamera);
    // Dither is enabled after the superclass has set up the GL state, so it is in effect when this
    // sprite is drawn.
    paramGLState.enableDither();
  }
}
