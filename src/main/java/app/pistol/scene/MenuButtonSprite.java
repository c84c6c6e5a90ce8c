/*
 * Menu sprite that starts a new PingThread of kind 4 on each press.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Кнопка меню, по нажатию запускающая фоновый поток.
 */
public final class MenuButtonSprite extends Sprite {
    public final MainMenuScene scene;

    public MenuButtonSprite(final MainMenuScene scene, final TextureRegion region, final VertexBufferObjectManager vbo) {
        super(0, 0, region, vbo);

        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float touchX, final float touchY) {
        // The base result is ignored and true is returned, so every touch on this area is claimed,
        // moves and releases included. Only ACTION_DOWN starts a thread, so each press spawns a
        // fresh one.
        super.onAreaTouched(event, touchX, touchY);

        if (event.isActionDown()) {
            new PingThread(this, 4).start();
        }

        return true;
    }
}
