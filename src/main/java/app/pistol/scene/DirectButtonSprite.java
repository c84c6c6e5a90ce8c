/*
 * Main-menu sprite at the origin that, on a press, calls the activity's openStoreWithCampaign,
 * logs the mode it returns, and plays the shared sound.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DirectButtonSprite extends Sprite {
    public final MainMenuScene owner;

    public DirectButtonSprite(MainMenuScene mms, TextureRegion region, VertexBufferObjectManager manager) {
        super(0f, 0f, region, manager);
        this.owner = mms;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        // The base handler runs first so its own touch handling still happens; the method then
        // returns true for every event, so the touch goes no further.
        super.onAreaTouched(event, touchX, touchY);
        if (event.isActionDown()) {
            MainMenuScene mms = this.owner;
            int directButtonMode = mms.activity.openStoreWithCampaign("com.privanex.airhorn", "pistol");
            // Only modes of -3 or above are logged; for example -3 is logged as
            // "directButtonMode_=_-3", while -4 is not logged at all.
            if (directButtonMode >= -3) {
                mms.activity.logEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(directButtonMode));
            }
            // The sound may be null, so it is checked before playing.
            Sound sound = mms.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        return true;
    }
}
