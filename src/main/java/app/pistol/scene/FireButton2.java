/*
 * Touch handler for a GameScene button that, on finger-down, starts the handle's return movement
 * and plays the bolt sound. It acts only while the slide is not pulled, no round is chambered and
 * a magazine is inserted, and it reports every touch as handled.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FireButton2 extends Sprite {

    public final GameScene owner;

    public FireButton2(GameScene scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        if (touch.isActionDown()) {
            GameScene scene = this.owner;
            // If any of the three flags fails, the press only consumes the touch and changes
            // nothing.
            if (!scene.slidePulled && !scene.chamberLoaded && scene.magazineInserted) {
                scene.handleReturnModifier.reset(scene.hammerRestDistance, scene.handleStartX, scene.handleEndX, scene.handleStartY, scene.handleEndY);
                // Removing the shared modifier before adding it again keeps it from being attached
                // twice when the button is pressed mid-movement.
                scene.handleSprite.unregisterEntityModifier(scene.handleReturnModifier);
                scene.handleSprite.registerEntityModifier(scene.handleReturnModifier);
                Sound sound = scene.boltSound;
                if (sound != null) {
                    sound.play();
                }
            }
        }
        return true;
    }
}
