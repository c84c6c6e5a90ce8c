/*
 * A button that puts the gun back into its unloaded state. On a press it clears the scene's loaded
 * and triggerHeld flags, restarts the shared bodyReturn modifier on the cylinder and plays the
 * magazine sound. It also enables dithering on draw.
 */
package app.game.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ResetButtonSprite extends Sprite
{
    public final ShootScene owner;

    public ResetButtonSprite(ShootScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
		super(pX, pY, pWidth, pHeight, pITextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
	}

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if ( pSceneTouchEvent.isActionDown() )
        {
            ShootScene scene = owner;

            // While the handle is held, the press is consumed but changes nothing.
            if ( scene.handleHeld ) return true;

            // With triggerHeld now false, StartButtonSprite ignores presses until something sets
            // triggerHeld again.
            scene.loaded = false;
            scene.triggerHeld = false;

            scene.bodyReturn.reset(scene.recoilSpeed, scene.kickStartX, scene.kickStartY, scene.kickEndX, scene.kickEndY);
            // The one shared modifier is removed before it is added so that a second press before
            // it finishes does not register it twice. The reset above rewinds it to the current
            // recoil speed and kick coordinates.
            scene.cylinder.unregisterEntityModifier(scene.bodyReturn);
            scene.cylinder.registerEntityModifier(scene.bodyReturn);

            if ( scene.magazineSound != null )
            {
                scene.magazineSound.play();
            }
        }
        return true;
    }

	@Override
	public final void preDraw(GLState pGLState, Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
