/*
 * A touchable sprite for GameScene4. On action-down it runs the slider move from start to end,
 * with fallbackStrength as the duration, and plays the lock sound.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TriggerSprite extends Sprite {
    public final GameScene4 scene;

    public TriggerSprite(GameScene4 scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            GameScene4 owner = this.scene;
            // Acts only when the hammer is not cocked, the slider is not already moving and
            // triggerHeld is set; otherwise the touch changes nothing.
            if (!owner.hammerCocked && !owner.sliderMoving) {
                if (owner.triggerHeld) {
                    owner.stepMove3.reset(owner.fallbackStrength, owner.sliderStartX, owner.sliderEndX, owner.sliderStartY, owner.sliderEndY);
                    owner.sliderHandleSprite.unregisterEntityModifier(owner.stepMove3);
                    owner.sliderHandleSprite.registerEntityModifier(owner.stepMove3);
                    if (owner.lockSound != null) {
                        owner.lockSound.play();
                    }
                }
            }
        }
        // Reports every touch as handled, even ones that changed nothing.
        return true;
    }
}
