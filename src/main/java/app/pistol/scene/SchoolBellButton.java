/*
 * A menu button at the origin, sized from its region. Each touch-down hands a fixed package id and
 * the campaign tag "pistol" to the activity's openStoreWithCampaign, logs the outcome and plays
 * the click sound.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SchoolBellButton extends Sprite {
    public final MainMenuScene owner;

    public SchoolBellButton(MainMenuScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        // The parent handler still runs, but its result is ignored, and this method returns true
        // for every event.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            final int mode = owner.activity.openStoreWithCampaign("com.privanex.schoolbell", "pistol");
            // A result below -3 is not logged; any other value is appended as text, so -1 is sent
            // as "directButtonMode_=_-1".
            if (mode >= -3) {
                owner.activity.logEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(mode));
            }
            // The sound is null-checked, so the button still works when the click sound is absent.
            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }
        }
        return true;
    }
}
