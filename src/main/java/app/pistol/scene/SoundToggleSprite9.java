/*
 * A 60 by 60 tiled toggle at x 150 that flips the activity's infinityBullets setting on each
 * finger-down. On, it sets the layer's ammo to 99999 and shows tile 1; off, it shows tile 0 and
 * takes ammo from ammoDisplay. Either way it saves preferences, plays the click sound and
 * refreshes the layer's indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite9 extends AnimatedSprite {

    public final GameScene4 owner;

    public SoundToggleSprite9(GameScene4 layer, float y, TiledTextureRegion region, VertexBufferObjectManager vbo) {
        super(150.0F, y, 60.0F, 60.0F, region, vbo);
        owner = layer;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        if (touch.isActionDown()) {
            GameScene4 layer = this.owner;
            MainActivity activity = layer.activity;
            if (activity.infinityBullets) {
                activity.infinityBullets = false;
                layer.infinityToggle.setCurrentTileIndex(0);
                // Turning it off puts ammo back to ammoDisplay instead of leaving the 99999 count.
                layer.ammo = layer.ammoDisplay;
            } else {
                activity.infinityBullets = true;
                // A large count stands for unlimited ammo
                layer.ammo = 99999;
                layer.infinityToggle.setCurrentTileIndex(1);
            }
            // Both branches reach the save after the flag has changed, so the stored value matches
            // the new state.
            activity.savePreferences();
            Sound sound = activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
            // Runs last so the indicators read the ammo value just set.
            layer.refreshIndicators();
        }
        return true;
    }
}
