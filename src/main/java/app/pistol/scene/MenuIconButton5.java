/*
 * A 50 x 50 main-menu button at x = 10 that starts a new PingThread in mode 5 on each touch-down.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu icon button; a touch starts a worker thread with mode 5.
 */
public final class MenuIconButton5 extends Sprite {

    public final MainMenuScene mainMenuScene;

    /**
     * Only the vertical position f varies between instances.
     */
    public MenuIconButton5(MainMenuScene mainMenuScene, float f, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(10.0f, f, 50.0f, 50.0f, textureRegion, vertexBufferObjectManager);
        this.mainMenuScene = mainMenuScene;
    }

    /**
     * Each down event makes a fresh thread, so quick repeated taps run several at once; returning
     * true consumes every event.
     */
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            new PingThread(this, 5).start();
        }
        return true;
    }
}
