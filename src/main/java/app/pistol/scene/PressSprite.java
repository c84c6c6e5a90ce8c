package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch begin = fireShot(), touch end = onInit()
 */
public final class PressSprite extends Sprite {

    public final LevelScene arenaScene;

    public PressSprite(LevelScene arenaScene, float f, float f2, float f3, float f4, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(f, f2, f3, f4, textureRegion, vertexBufferObjectManager);
        this.arenaScene = arenaScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            // Every press calls fireShot. Any reloading or jam gating has to be inside
            // LevelScene.fireShot.
            this.arenaScene.fireShot();
        } else if (touchEvent.isActionUp() || touchEvent.isActionCancel()) {
            // onInit runs for an up or cancel event delivered to this sprite. Move events reach
            // neither branch.
            this.arenaScene.onInit();
        }
        return true;
    }

    @Override
    public final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
