/*
 * 60 by 60 button at x 220 that flips the visibility of scene.overlaySprite on each press and
 * plays the activity's soundEffect.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Кнопка, переключающая видимость панели сцены.
 */
public final class ToggleSprite2 extends Sprite {
    public final GameScene scene;

    public ToggleSprite2(final GameScene scene, final float centerY, final TextureRegion region, final VertexBufferObjectManager vbo) {
        super(220, centerY, 60, 60, region, vbo);

        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float touchX, final float touchY) {

        // Only ACTION_DOWN toggles, so one tap flips the overlay once even though moves and
        // releases also arrive. True is returned for every event, so none of them pass through.
        if (event.isActionDown()) {
            final GameScene targetScene = this.scene;

            if (targetScene.overlaySprite.isVisible()) {
                targetScene.overlaySprite.setVisible(false);
            } else {
                targetScene.overlaySprite.setVisible(true);
            }

            final Sound sound = targetScene.activity.soundEffect;
            // The sound is skipped when soundEffect is null; the toggle still happens.
            if (sound != null) sound.play();
        }

        return true;
    }
}
