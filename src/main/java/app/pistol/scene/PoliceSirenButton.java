/*
 * Menu sprite that, on finger-down, asks the activity to open a store listing for another app with
 * a campaign tag. It logs the click with the returned mode when that mode is at least -3, plays
 * the click sound, and consumes every touch.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PoliceSirenButton extends Sprite {

    public final MainMenuScene owner;

    public PoliceSirenButton(MainMenuScene scene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0F, 0.0F, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        super.onAreaTouched(touch, localX, localY);
        if (touch.isActionDown()) {
            MainMenuScene scene = this.owner;
            // The return mode decides whether the click is logged; the two strings name the
            // listing and the campaign.
            int mode = scene.activity.openStoreWithCampaign("com.privanex.policesiren", "pistol");
            // Modes below -3 are not logged; a mode of -2 is sent as directButtonMode_=_-2.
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
