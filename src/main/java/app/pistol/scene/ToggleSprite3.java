/*
 * Fixed 60 by 60 button at x 150. On each finger-down it flips the visibility of the menu's label
 * sprite and plays the shared sound if that sound is loaded.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleSprite3 extends Sprite {
    public final MenuScene owner;

    public ToggleSprite3(MenuScene owner, float y, TextureRegion region, VertexBufferObjectManager vertexBufferManager) {
        super(150, y, 60, 60, region, vertexBufferManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only ACTION_DOWN acts, but every event returns true, so moves and releases are consumed
        // too.
        if(pTouchEvent.isActionDown()){
            final MenuScene menu = owner;
            if(menu.labelSprite.isVisible()){
                menu.labelSprite.setVisible(false);
            }else{
                menu.labelSprite.setVisible(true);
            }
            if(menu.activity.soundEffect != null) menu.activity.soundEffect.play();
        }
        return true;
    }
}
