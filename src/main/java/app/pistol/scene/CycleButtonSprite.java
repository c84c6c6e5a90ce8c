/*
 * Each press advances the owning GameScene9's fireMode through 0, 1, 2 and back to 0, slides its
 * slideSprite to the x position for that mode, and plays the activity's soundEffect if one was
 * loaded. Every touch on the sprite is reported as handled.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CycleButtonSprite extends Sprite {
    public final GameScene9 owner;

    public CycleButtonSprite(GameScene9 owner, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            GameScene9 scene = this.owner;
            ++scene.fireMode;
            // Wrap example: fireMode 2 becomes 3 above and is set back to 0 here.
            if (scene.fireMode > 2) {
                scene.fireMode = 0;
            }

            // Mode 0 goes back to slideX, mode 1 sits 30 units left of it and mode 2 sits 15 units
            // left.
            float targetX = scene.slideX;
            if (scene.fireMode == 1) {
                targetX -= 30.0F;
            } else if (scene.fireMode == 2) {
                targetX -= 15.0F;
            }

            // The single shared modifier is unregistered, reset and registered again, so it
            // restarts from the sprite's current x over 0.05 seconds instead of running twice.
            scene.slideSprite.unregisterEntityModifier(scene.moveModifier);
            scene.moveModifier.reset(0.05F, scene.slideSprite.getX(), targetX, scene.slideY, scene.slideY);
            scene.slideSprite.registerEntityModifier(scene.moveModifier);
            Sound sound = scene.activity.soundEffect;
            if (sound != null) {
                sound.play();
            }
        }

        return true;
    }
}
