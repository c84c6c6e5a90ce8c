/*
 * A menu button at the origin, sized from its region. On touch-down it passes a fixed package id
 * and the campaign tag "pistol" to the activity's openStoreWithCampaign, logs the result and plays
 * the click sound.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MagicWandButton extends Sprite {
    public final MainMenuScene owner;

    public MagicWandButton(MainMenuScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        // The parent handler runs first, but its return value is dropped; this method always
        // reports the touch as handled.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            final int mode = owner.activity.openStoreWithCampaign("com.privanex.magicwand", "pistol");
            // Only results of -3 or above are logged, sent as text, so a mode of 2 gives
            // "directButtonMode_=_2"; anything below -3 goes unlogged.
            if (mode >= -3) {
                owner.activity.logEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(mode));
            }
            // The click sound can be null, so it is checked before play.
            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }
        }
        return true;
    }
}
