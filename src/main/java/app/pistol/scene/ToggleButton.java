/*
 * A 60x60 two-tile button at x 150 that switches infinite ammo on GameScene2. Each press flips the
 * activity flag and the shown tile, sets ammoLeft, saves preferences, plays the shared sound and
 * refreshes the indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleButton extends AnimatedSprite {
    public final GameScene2 owner;

    public ToggleButton(GameScene2 owner, float y, TiledTextureRegion region, VertexBufferObjectManager manager) {
        super(150.0f, y, /* Button size */60.0f, /* Button size */60.0f, region, manager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            GameScene2 owner = this.owner;
            MainActivity activity = owner.activity;
            // Turning infinite off restores ammoLeft from ammoLastShot; turning it on sets 99999.
            if (activity.infinityBullets) {
                activity.infinityBullets = false;
                owner.infinityToggle.setCurrentTileIndex(0);
                owner.ammoLeft = owner.ammoLastShot;
            } else {
                activity.infinityBullets = true;
                owner.ammoLeft = 99999;
                owner.infinityToggle.setCurrentTileIndex(1);
            }
            // Saved on every press, so the choice carries over to the next session.
            owner.activity.savePreferences();
            Sound sound = owner.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
            owner.refreshIndicators();
        }
        // True for every event, not just action-down, so no touch on the button reaches the
        // scene's listener.
        return true;
    }
}
