/*
 * Menu sprite that, on finger-down, asks the activity to open a store listing with a campaign tag
 * and plays the click sound. A returned mode of -3 or above is logged as a click event; every
 * touch is reported as handled.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SirenButton extends Sprite {

    public final MainMenuScene owner;

    public SirenButton(MainMenuScene scene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0F, 0.0F, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        // Base touch handling runs for every event, not only for finger-down.
        super.onAreaTouched(touch, localX, localY);
        if (touch.isActionDown()) {
            MainMenuScene scene = this.owner;
            int mode = scene.activity.openStoreWithCampaign("com.privanex.siren", "pistol");
            // A mode of -4 or lower is not tracked; a mode of 0 is sent as directButtonMode_=_0.
            if (mode >= -3) {
                scene.activity.trackEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(mode));
            }
            Sound sound = scene.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        return true;
    }
}
