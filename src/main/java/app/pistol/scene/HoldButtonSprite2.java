/*
 * A hold button for GameScene5. Pressing calls the scene's fire, and lifting the finger or losing
 * the touch calls onInit, so each hold has a clear start and end. It also enables dithering when
 * drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HoldButtonSprite2 extends Sprite {
	public final GameScene5 layer;

	public HoldButtonSprite2(GameScene5 layer, float d, float e, float f, float g,
			TextureRegion t, VertexBufferObjectManager vbo) {
		super(d, e, f, g, t, vbo);
		this.layer = layer;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {
        boolean actionDown = ev.isActionDown();
        
        if (actionDown){
        	layer.fire();
        }
        else if (ev.isActionUp() || ev.isActionCancel()) {
        	layer.onInit();
        }      
        // Every event, including moves that do nothing here, is reported as handled.
        return true;
    }
	
	@Override
    public final void preDraw(GLState state, Camera pCamera) {
        super.preDraw(state, pCamera);
        state.enableDither();
}
}
