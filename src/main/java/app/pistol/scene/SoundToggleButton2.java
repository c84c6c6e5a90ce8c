/*
 * Animated button 60 square at x = 150 that toggles the activity's infinityBullets setting on each
 * press, sets the scene's ammo and the tile of its infinityToggle to match, then saves, plays the
 * click sound and refreshes the indicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
//Infinity bullets toggle button
//
public final class SoundToggleButton2 extends AnimatedSprite {

    public final GameScene3 gs;

    public SoundToggleButton2(GameScene3 gs, final float y, final TiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(150, y, 60, 60, tiledTextureRegion, vertexBufferObjectManager);
        this.gs = gs;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            if (gs.activity.infinityBullets) {
                gs.activity.infinityBullets = false;
                gs.infinityToggle.setCurrentTileIndex(0);
                // Turning off copies ammoShown back into ammo and shows tile 0.
                gs.ammo = gs.ammoShown;
            } else {
                gs.activity.infinityBullets = true;
                // ammo is set to 99999 while on; ammoShown is left untouched, which is what lets
                // the off branch restore from it.
                gs.ammo = 99999;
                gs.infinityToggle.setCurrentTileIndex(1);
            }
            gs.activity.savePreferences();
            // play sound effect
            Sound sound = gs.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
            // ensure indicators are updated
            gs.refreshIndicators();
        }
        // True is returned for every event, consuming it even when only the down action changes
        // anything.
        return true;
    }

}
