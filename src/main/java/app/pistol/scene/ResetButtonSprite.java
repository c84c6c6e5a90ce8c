/*
 * A touchable, dithered sprite that acts on a finger-down only while the scene's magazine is not
 * removed. It clears the scene's chamber and magazine flags, moves the magazine sprite with the
 * shared return modifier and plays the magazine sound. All of the state it touches lives in the
 * GameScene passed in.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ResetButtonSprite
  extends Sprite
{
  public final GameScene owner;
  
  public ResetButtonSprite(GameScene paramGameScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramTextureRegion, paramVertexBufferObjectManager);
    this.owner = paramGameScene;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown()) {
      // When magazineRemoved is already true, the press is ignored but still consumed.
      if (!this.owner.magazineRemoved)
      {
        // Both flags are cleared before the movement starts, so they are already false for the
        // whole animation.
        this.owner.chamberLoaded = false;
        this.owner.magazineInserted = false;
        // The shared modifier is restarted with the clip's start and end coordinates and
        // recoilReturnDistance as its first argument, then registered on the clip.
        this.owner.slideReturnModifier.reset(this.owner.recoilReturnDistance, this.owner.magazineStartX, this.owner.magazineEndX, this.owner.magazineStartY, this.owner.magazineEndY);
        // Removing the modifier before adding it back keeps a single registration when the sprite
        // is pressed again mid-move, and the movement restarts from the new values.
        this.owner.magazineSprite.unregisterEntityModifier(this.owner.slideReturnModifier);
        this.owner.magazineSprite.registerEntityModifier(this.owner.slideReturnModifier);
        // A null sound skips only the playback, not the movement.
        if (this.owner.magazineSound != null) {
          this.owner.magazineSound.play();
        }
      }
    }
    return true;
  }
  
  @Override
  public final void preDraw(GLState paramGLState, Camera paramCamera)
  {
    super.preDraw(paramGLState, paramCamera);
    // Dither is enabled after the superclass's draw setup, so it applies to this sprite's draw.
    paramGLState.enableDither();
  }
}
