/*
 * A press-and-release button for LevelScene, with position and size given by the caller.
 * Touch-down calls fireShot, and release or cancel calls onInit. Dithering is enabled at draw
 * time.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PressButtonSprite2 extends Sprite {

    public final LevelScene layer;

    public PressButtonSprite2(LevelScene layer, float x, float y, float a, float b, TextureRegion region, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(x, y, a, b, region, vertexbufferobjectmanager);
        this.layer = layer;
    }

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {
        boolean actionDown = ev.isActionDown();
        
        // fireShot runs once per press; move events between down and up are consumed with no
        // action.
        if (actionDown){
        	layer.fireShot();
        }
        else if (ev.isActionUp() || ev.isActionCancel()) {
        	layer.onInit();
        }   
        return true;
    }
	@Override
    public final void preDraw(GLState state, Camera pCamera) {
        // The base draw setup runs before dithering is enabled.
        super.preDraw(state, pCamera);
        state.enableDither();
}
}
