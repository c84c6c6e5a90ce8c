/*
 * Menu button sprite. On each finger-down it asks the activity to open a store page with two fixed
 * string arguments, logs a tracking event that carries the returned mode, and plays the shared
 * click sound if that sound is loaded. Every touch event is consumed.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class DirectButtonSprite2 extends Sprite {
    public final MainMenuScene owner;

    public DirectButtonSprite2(MainMenuScene owner, TextureRegion region, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, region, vertexBufferManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if(pTouchEvent.isActionDown()){
            final MainMenuScene menu = owner;
            final MainActivity activity = menu.activity;
            final int mode = activity.openStoreWithCampaign("com.privanex.cattoy", "pistol");
            // Only results of -3 or above are logged. A return of 0 sends directButtonMode_=_0,
            // while -4 sends nothing.
            if(mode >= -3){
                menu.activity.trackEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(mode));
            }
            final Sound sound = menu.activity.soundEffect;
            if(sound != null) sound.play();
        }
        return true;
    }
}
