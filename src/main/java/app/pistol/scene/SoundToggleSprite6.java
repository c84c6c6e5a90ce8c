/*
 * A 60 by 60 button at x 220 that shows or hides the owner's ammoPanel on each press, and plays
 * the activity's soundEffect when that sound is loaded.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite6 extends Sprite {
    public final GameScene10 owner;

    public SoundToggleSprite6(GameScene10 gameScene10, float f, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(220.0f, f, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.owner = gameScene10;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            GameScene10 gameScene10 = this.owner;
            if (gameScene10.ammoPanel.isVisible()) {
                gameScene10.ammoPanel.setVisible(false);
            } else {
                gameScene10.ammoPanel.setVisible(true);
            }
            Sound sound = gameScene10.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }
        // Returns true for every event, so moves and releases are consumed too, with no action
        // taken.
        return true;
    }
}
