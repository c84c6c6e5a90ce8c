/*
 * A restart button of fixed height 300. A press does everything ResetButtonSprite does: it clears
 * loaded and triggerHeld, replays bodyReturn on the cylinder and plays the magazine sound. It then
 * also replays barrelKick on the slider.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RestartButtonSprite extends Sprite
{
    public final ShootScene owner;

    public RestartButtonSprite(ShootScene owner, float pX, float pY, float pWidth, TextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, pWidth, 300, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if ( pSceneTouchEvent.isActionDown() )
        {
            ShootScene scene = owner;

            // A held handle blocks the whole restart, the slider part included.
            if ( scene.handleHeld ) return true;

            scene.loaded = false;
            scene.triggerHeld = false;

            scene.bodyReturn.reset(scene.recoilSpeed, scene.kickStartX, scene.kickStartY, scene.kickEndX, scene.kickEndY);
            scene.cylinder.unregisterEntityModifier(scene.bodyReturn);
            scene.cylinder.registerEntityModifier(scene.bodyReturn);

            if ( scene.magazineSound != null )
            {
                scene.magazineSound.play();
            }
	        // Both slider modifiers are removed first so that a running triggerReturn cannot fight
	        // the restarted barrelKick, and barrelKick is never attached twice.
	        scene.slider.unregisterEntityModifier(scene.barrelKick);
	        scene.slider.unregisterEntityModifier(scene.triggerReturn);
            scene.barrelKick.reset(scene.pullAngle, scene.fadeStartA, scene.fadeStartB, scene.fadeEndA, scene.fadeEndB);
            scene.slider.registerEntityModifier(scene.barrelKick);
        }
        return true;
    }
}
