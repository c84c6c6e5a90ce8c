/*
 * A 250-wide touch area on a GameScene9 that, on touch-down, starts the hand sprite's clip-out
 * motion and plays the bolt sound. It acts only when the slide is not moving, no round is
 * chambered and a magazine is loaded. Otherwise the touch is swallowed with no effect.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TriggerSprite2 extends Sprite {
    public final GameScene9 scene;

    public TriggerSprite2(
            GameScene9 gameScene9,
            float f,
            float f2,
            float f3,
            TextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager
    ) {
        super(f, f2, 250.0f, f3, textureRegion, vertexBufferObjectManager);
        this.scene = gameScene9;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            GameScene9 gameScene9 = this.scene;
            if (!gameScene9.slideMoving && !gameScene9.chambered && gameScene9.magazineLoaded) {
                PositionModifier arcMoveModifierEx = gameScene9.clipOutModifier;
                // The shared modifier is reset with the scene's out duration and the hand's start
                // and end coordinates, so each press replays the motion from its beginning.
                arcMoveModifierEx.reset(gameScene9.outDuration, gameScene9.handStartX, gameScene9.handEndX, gameScene9.handStartY, gameScene9.handEndY);
                // Unregistering first keeps the same modifier from being attached to the hand
                // twice when it is pressed again before the motion finishes.
                gameScene9.handSprite.unregisterEntityModifier(arcMoveModifierEx);
                gameScene9.handSprite.registerEntityModifier(arcMoveModifierEx);
                Sound sound = gameScene9.boltSound;
                if (sound != null) {
                    sound.play();
                }
            }
        }
        // True is returned for all touches, so nothing beneath the sprite receives them.
        return true;
    }
}
