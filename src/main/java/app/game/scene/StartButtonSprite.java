/*
 * A button of fixed width 190 that runs the reload motion. A press acts only when the slider is
 * not held, the gun is not loaded and the trigger is held. It then restarts handReturn on
 * slideBody and triggerKick on trigger, both timed by reloadTimer, and plays zatvorSound.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class StartButtonSprite extends Sprite
{
    public final ShootScene owner;

    public StartButtonSprite(ShootScene owner, float pX, float pY, float pHeight, TextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, 190, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if ( pSceneTouchEvent.isActionDown() )
        {
            ShootScene scene = owner;

            // Blocked presses still return true, so they are consumed rather than passed on.
            if (scene.sliderHeld || scene.loaded) return true;
            if (!scene.triggerHeld) return true;

            // handReturn and triggerKick share reloadTimer as their first argument, so changing it
            // changes both motions together.
            scene.handReturn.reset(scene.reloadTimer, scene.returnStartX, scene.returnStartY, scene.returnEndX, scene.returnEndY);
            scene.slideBody.unregisterEntityModifier(scene.handReturn);
            scene.slideBody.registerEntityModifier(scene.handReturn);

            scene.triggerKick.reset(scene.reloadTimer, scene.slideFromAngle, scene.slideStartTime,
                    scene.slideToAngle, scene.slideEndTime);
            // As with handReturn, removing before re-adding keeps a repeated press from stacking a
            // second copy of the modifier.
            scene.trigger.unregisterEntityModifier(scene.triggerKick);
            scene.trigger.registerEntityModifier(scene.triggerKick);
            if ( scene.zatvorSound != null )
            {
                scene.zatvorSound.play();
            }
        }
        return true;
    }
}
