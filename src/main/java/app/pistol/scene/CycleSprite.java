/*
 * Touch control that steps GameScene9's fireMode through 0, 1, 2 and back to 0, and on each step
 * animates the scene's slide sprite to the resting offset for the new mode. The scene's single
 * moveModifier is reused for every move, and a click sound plays when one is loaded. Dithering is
 * enabled before drawing.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CycleSprite extends Sprite {

    public final GameScene9 scene;

    public CycleSprite(GameScene9 mActivity, float pX, float pY, float pWidth,
                       float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Wraps after 2, so repeated taps give the sequence 0, 1, 2, 0, 1, ...
            scene.fireMode++;
            if (scene.fireMode > 2) scene.fireMode = 0;
            // Target X is measured from the resting slideX: mode 0 stays at rest, mode 1 sits 30
            // units left and mode 2 sits 15 units left, so slideX 100 gives 100, 70 and 85.
            float newX = scene.slideX;
            
            if (scene.fireMode == 1) {
                newX -= 30f;
            } else if (scene.fireMode == 2) {
                newX -= 15f;
            }

            // The shared modifier is unregistered before reset and registered again, so a fast
            // second tap restarts the move from the slide's current X instead of running two moves
            // at once.
            scene.slideSprite.unregisterEntityModifier(scene.moveModifier);
            scene.moveModifier.reset(0.05f, scene.slideSprite.getX(), newX, scene.slideY, scene.slideY);
            scene.slideSprite.registerEntityModifier(scene.moveModifier);
            if (scene.activity.soundEffect != null) scene.activity.soundEffect.play();
        }
        // Every touch action is consumed, not only the down that changes mode.
        return true;
    }

    @Override public void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
