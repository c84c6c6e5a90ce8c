/*
 * A 60 by 60 button at x 80, with its y supplied by the caller. Each touch-down flips the
 * activity's vibrationEnabled flag, saves preferences, plays the click sound and asks the level
 * scene to refresh its indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite7 extends Sprite {
    public final LevelScene owner;

    public SoundToggleSprite7(LevelScene scene, float height,
                              TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(80, height, 60, 60, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Turning the flag off also calls stopVibration and greys the icon to half brightness;
            // turning it on only restores full colour.
            if (owner.activity.vibrationEnabled) {
                owner.activity.vibrationEnabled = false;
                owner.stopVibration();
                setColor(0.5F, 0.5F, 0.5F);
            } else {
                owner.activity.vibrationEnabled = true;
                setColor(1.0F, 1.0F, 1.0F);
            }
            // Preferences are saved on every toggle, before the click sound and before the
            // indicator refresh.
            owner.activity.savePreferences();

            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }

            // The refresh runs after the flag has changed, so the indicators read the new value.
            owner.refreshIndicators();
        }

        return true;
    }
}
