/*
 * Main-menu text button labelled PLAY. On finger-down it plays the click sound, hands the
 * activity's pending scenes to the options scene, records optionsScene as the previous scene,
 * hides the ad banners, calls showGameOverAd and starts a PingThread with code 3.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

public final class PlayButton extends ScaledText {

    public final MainMenuScene owner;

    public PlayButton(MainMenuScene scene, float width, Font font) {
        super(scene.activity, width, 265.0F, "PLAY", font);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        MainActivity activity = this.owner.activity;
        // The ScaledText handling runs for every event, before the down check, so its own touch
        // response is kept.
        super.onAreaTouched(touch, localX, localY);
        if (touch.isActionDown()) {
            Sound sound = activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
            activity.optionsScene.setScenes(activity.pendingScenes);
            activity.previousScene = "optionsScene";
            activity.hideAdBanners();
            activity.showGameOverAd();
            new PingThread(this, 3).start();
        }
        return true;
    }
}
