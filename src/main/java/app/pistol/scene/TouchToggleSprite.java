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
        // Each down event toggles silenced. The light colour, the slide target and the sound all
        // follow the new state.
        if (touchEvent.isActionDown()) {
            if (this.owner.silenced) {
                GameScene11 gameScene11 = this.owner;
                gameScene11.silenced = false;
                gameScene11.lightSprite.setColor(0.75f, 0.75f, 0.75f);
                GameScene11 gameScene112 = this.owner;
                // The slide is unregistered before reset, so a half-finished slide restarts from
                // the sprite's current X rather than stacking.
                gameScene112.magazineSprite.unregisterEntityModifier(gameScene112.lightAnimation);
                GameScene11 gameScene113 = this.owner;
                // Moves the sprite fully left of slideStartX, with its right edge 50 px short of
                // it, over 0.2 s. Y stays at slideStartY.
                gameScene113.lightAnimation.reset(0.2f, gameScene113.magazineSprite.getX(), (gameScene113.slideStartX - 50.0f) - gameScene113.magazineSprite.getWidth(), gameScene113.slideStartY, gameScene113.slideStartY);
                gameScene113.magazineSprite.registerEntityModifier(gameScene113.lightAnimation);
                Sound sound = gameScene113.tubeOffSound;
                if (sound != null) {
                    sound.play();
                }
            } else {
                GameScene11 gameScene114 = this.owner;
                gameScene114.silenced = true;
                gameScene114.lightSprite.setColor(1.0f, 1.0f, 1.0f);
                GameScene11 gameScene115 = this.owner;
                gameScene115.magazineSprite.unregisterEntityModifier(gameScene115.lightAnimation);
                GameScene11 gameScene116 = this.owner;
                // Moves the sprite back to slideStartX over 0.2 s.
                gameScene116.lightAnimation.reset(0.2f, gameScene116.magazineSprite.getX(), gameScene116.slideStartX, gameScene116.slideStartY, gameScene116.slideStartY);
                gameScene116.magazineSprite.registerEntityModifier(gameScene116.lightAnimation);
                Sound sound2 = gameScene116.tubeOnSound;
                if (sound2 != null) {
                    sound2.play();
                }
            }
            // Preferences are saved after every toggle, in both directions.
            this.owner.activity.savePreferences();
        }
        return true;
    }
}
