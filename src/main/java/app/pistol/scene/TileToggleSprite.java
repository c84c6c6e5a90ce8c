/*
 * A 60 by 60 animated button at x 150. Each touch-down flips the activity's infinityBullets flag
 * and shows it on the scene's reloadButton tile, 0 for off and 1 for on, then saves preferences,
 * plays the click sound and refreshes the indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TileToggleSprite extends AnimatedSprite {
    public final LevelScene owner;

    public TileToggleSprite(LevelScene scene, float height,
                            TiledTextureRegion region,
                            VertexBufferObjectManager vertexBufferObjectManager) {
        super(150, height, 60, 60, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Only switching the flag on sets triggerPending; switching it off leaves that flag as
            // it was.
            if (owner.activity.infinityBullets) {
                owner.activity.infinityBullets = false;
                // The tile changed belongs to reloadButton, not to this sprite, whose own frame is
                // never set here.
                owner.reloadButton.setCurrentTileIndex(0);
            } else {
                owner.activity.infinityBullets = true;
                owner.reloadButton.setCurrentTileIndex(1);
                owner.triggerPending = true;
            }
            // Saving follows the flag change in both branches, so the stored value always matches
            // the new state.
            owner.activity.savePreferences();

            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }

            owner.refreshIndicators();
        }
        // Every event is reported as handled, moves and lifts included, even though only
        // touch-down acts.
        return true;
    }
}
