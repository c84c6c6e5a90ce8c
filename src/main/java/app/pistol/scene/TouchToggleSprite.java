/*
 * A button that flips the owner scene's silenced flag on each press. It tints lightSprite,
 * retargets magazineSprite's lightAnimation over 0.2 s while keeping slideStartY, plays the
 * matching tube sound, and then saves preferences.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TouchToggleSprite extends Sprite {
    public final GameScene11 owner;

    public TouchToggleSprite(GameScene11 gameScene11, float f, float f2, float f3, float f4, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(f, f2, f3, f4, textureRegion, vertexBufferObjectManager);
        this.owner = gameScene11;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            // Leaving silence: a grey tint, and the target X is slideStartX minus 50 minus the
            // sprite's own width; for example, slideStartX 300 and width 100 give 150.
            if (this.owner.silenced) {
                GameScene11 gameScene11 = this.owner;
                gameScene11.silenced = false;
                gameScene11.lightSprite.setColor(0.75f, 0.75f, 0.75f);
                // Unregistering and then resetting lets a press in mid-slide restart from the
                // current X rather than run two animations.
                gameScene11.magazineSprite.unregisterEntityModifier(gameScene11.lightAnimation);
                gameScene11.lightAnimation.reset(0.2f, gameScene11.magazineSprite.getX(), (gameScene11.slideStartX - 50.0f) - gameScene11.magazineSprite.getWidth(), gameScene11.slideStartY, gameScene11.slideStartY);
                gameScene11.magazineSprite.registerEntityModifier(gameScene11.lightAnimation);
                Sound sound = gameScene11.tubeOffSound;
                if (sound != null) {
                    sound.play();
                }
            } else {
                GameScene11 gameScene11 = this.owner;
                // Entering silence: a full white tint, and the target X returns to slideStartX.
                gameScene11.silenced = true;
                gameScene11.lightSprite.setColor(1.0f, 1.0f, 1.0f);
                gameScene11.magazineSprite.unregisterEntityModifier(gameScene11.lightAnimation);
                gameScene11.lightAnimation.reset(0.2f, gameScene11.magazineSprite.getX(), gameScene11.slideStartX, gameScene11.slideStartY, gameScene11.slideStartY);
                gameScene11.magazineSprite.registerEntityModifier(gameScene11.lightAnimation);
                Sound sound2 = gameScene11.tubeOnSound;
                if (sound2 != null) {
                    sound2.play();
                }
            }
            // Runs in both directions, after the state change.
            this.owner.activity.savePreferences();
        }
        // Every event is consumed, not only presses.
        return true;
    }
}
