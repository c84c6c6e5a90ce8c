/*
 * Touch area on a GameScene10. On touch down while the scene is not reloading, it clears the
 * safety and trigger-held flags and replays the scene's muzzle modifier on the cylinder sprite.
 * Every touch returns true, even during a reload, so none pass to areas beneath. preDraw turns on
 * GL dithering after the base setup.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Dithered touch area: a touch down (unless reloading) restarts the cylinder modifier and plays the sound.
public final class TouchButtonSprite2 extends Sprite {
    public final GameScene10 owner;
    public TouchButtonSprite2(GameScene10 owner, float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            if (!owner.isReloading) {
                owner.isSafetyOn = false;
                owner.isTriggerHeld = false;
                // Speed and endpoints are read from the scene at tap time, so changes to them
                // apply from the next tap.
                owner.muzzleModifier.reset(owner.cylinderSpeed, owner.cylinderStartX, owner.cylinderEndX, owner.cylinderStartY, owner.cylinderEndY);
                // Removing the modifier before adding it keeps a single copy on the sprite, so
                // repeated taps restart the motion instead of stacking it.
                owner.cylinderSprite.unregisterEntityModifier(owner.muzzleModifier);
                owner.cylinderSprite.registerEntityModifier(owner.muzzleModifier);
                Sound sound = owner.magazineSound;
                if (sound != null) sound.play();
            }
        }
        return true;
    }

    @Override
    public final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
