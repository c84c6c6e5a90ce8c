/*
 * On a press, the owning GameScene10's triggerSprite runs safetyModifier from the recoil start
 * coordinates to the end coordinates at safetySpeed, and closeSound plays if it was loaded. This
 * happens only while the gun is not jammed, the trigger is not held and the safety is on. Every
 * touch is still reported as handled.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SlideButtonSprite extends Sprite {
    public final GameScene10 owner;

    public SlideButtonSprite(GameScene10 owner, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        if (event.isActionDown()) {
            GameScene10 scene = this.owner;
            if (!scene.isJammed && !scene.isTriggerHeld && scene.isSafetyOn) {
                // The shared modifier is reset first, then unregistered and registered again, so
                // it restarts instead of running twice.
                scene.safetyModifier.reset(scene.safetySpeed, scene.recoilStartX, scene.recoilEndX, scene.recoilStartY, scene.recoilEndY);
                scene.triggerSprite.unregisterEntityModifier(scene.safetyModifier);
                scene.triggerSprite.registerEntityModifier(scene.safetyModifier);
                Sound sound = scene.closeSound;
                if (sound != null) {
                    sound.play();
                }
            }
        }

        return true;
    }
}
