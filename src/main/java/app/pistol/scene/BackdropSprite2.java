/*
 * A fixed 600-unit-wide sprite of caller-given height, tied to a GameScene9, whose draw step turns
 * on OpenGL dithering, which smooths colour banding when the render target has few colour bits.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackdropSprite2 extends Sprite
{
    public final GameScene9 scene;
    
	public BackdropSprite2(GameScene9 scene, float x, float y, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) 
	{
		super(x, y, 600.0f, height, textureRegion, vertexBufferObjectManager);
		
		this.scene = scene;
	}
	
	@Override
    public void preDraw(final GLState pGLState, final Camera pCamera) 
    {
        super.preDraw(pGLState, pCamera);
        // Enabled after the base preDraw so dithering is active when this sprite's vertices are
        // drawn; nothing in this class turns it off again.
        pGLState.enableDither();
    }
}
