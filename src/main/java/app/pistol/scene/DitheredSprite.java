/*
 * A sprite tied to a LevelScene whose only added behaviour is to enable GL dithering once the
 * superclass has prepared the GL state for drawing. The owner field is public and this class never
 * reads it.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DitheredSprite
  extends Sprite
{
  public final LevelScene owner;
  
  public DitheredSprite(LevelScene paramLevelScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, TextureRegion paramTextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramTextureRegion, paramVertexBufferObjectManager);
    this.owner = paramLevelScene;
  }
  
  @Override
  public final void preDraw(GLState paramGLState, Camera paramCamera)
  {
    super.preDraw(paramGLState, paramCamera);
    // Because this follows super.preDraw, the dither flag is set at the moment this sprite's
    // vertices are drawn.
    paramGLState.enableDither();
  }
}
