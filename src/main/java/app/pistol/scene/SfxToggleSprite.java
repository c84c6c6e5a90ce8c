/*
 * A 60 by 60 button at x 80 on a GameScene10 whose colour shows the state: full brightness when
 * vibration is enabled and half grey when it is disabled. Only action down toggles, and every
 * touch returns true so it is consumed. Only the disabling path calls the scene's stopVibration.
 * The save, the click sound when one is loaded, and the scene refresh follow in either case.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Toggles the activity's vibration flag, saves it, plays the click sound and refreshes the scene.
public final class SfxToggleSprite extends Sprite {
    public final GameScene10 owner;

    public SfxToggleSprite(GameScene10 owner, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(80, pY, 60, 60, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            if (owner.activity.vibrationEnabled) {
                owner.activity.vibrationEnabled = false;
                owner.stopVibration();
                setColor(0.5f, 0.5f, 0.5f);
            } else {
                owner.activity.vibrationEnabled = true;
                setColor(1f, 1f, 1f);
            }
            owner.activity.savePreferences();
            if (owner.activity.soundEffect != null) owner.activity.soundEffect.play();
            owner.refreshIndicators();
        }
        return true;
    }
}
