/*
 * On touch-down, builds a plain-text send intent with this app's store page and opens a chooser.
 * It then logs the click and plays the activity's sound effect.
 */
package app.pistol.scene;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Main-menu share icon: touch-down offers the game's store link to a share target. */
public final class MenuIconButton3 extends Sprite {
    public final MainMenuScene owner;

    public MenuIconButton3(MainMenuScene owner, TextureRegion region, VertexBufferObjectManager vbo) {
        // The size is taken from the region, and the sprite starts at the origin.
        super(0f, 0f, region, vbo);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        super.onAreaTouched(event, x, y);
        if (event.isActionDown()) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The link is built from the running package name, so it always points at the
            // installed app.
            send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
            try {
                // Any failure to start the chooser is swallowed, so the logging and sound below
                // still run.
                owner.activity.startActivity(Intent.createChooser(send, "Share"));
            } catch (Exception e) {
            }
            owner.activity.logEvent("share_button_clicked", "share");
            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }
        }
        // Every phase is consumed, including moves and ups.
        return true;
    }
}
