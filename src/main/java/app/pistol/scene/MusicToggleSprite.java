/*
 * A 60 by 60 two-tile button at x 150 on a GameScene10, where tile 1 marks the infinite state and
 * tile 0 the normal one. Every touch returns true and is consumed, but only action down toggles,
 * so one tap flips the state once rather than again on move or up. Turning the mode on sets
 * ammoCount to 99999.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Toggles infinite bullets, updates the icon tile and ammo count, saves, plays the click sound and refreshes the scene.
public final class MusicToggleSprite extends AnimatedSprite {

    public final GameScene10 owner;
    public MusicToggleSprite(GameScene10 owner, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(150, pY, 60, 60, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            if (owner.activity.infinityBullets) {
                owner.activity.infinityBullets = false;
                owner.infinityToggle.setCurrentTileIndex(0);
                // Turning the mode off copies ammoDisplay back, so whatever ammoDisplay holds at
                // that moment becomes the live count.
                owner.ammoCount = owner.ammoDisplay;
            } else {
                owner.activity.infinityBullets = true;
                owner.ammoCount = 99999;
                owner.infinityToggle.setCurrentTileIndex(1);
            }
            owner.activity.savePreferences();
            if (owner.activity.soundEffect != null) owner.activity.soundEffect.play();
            owner.refreshIndicators();
        }
        return true;
    }
}
