/*
 * Drag handle for GameScene8 that racks a slide: touch down records the finger X in recoil, and
 * each move shifts reloadSprite by the finger's delta, clamped between reloadStartX and
 * reloadEndX. shotIndex tracks the stroke, going 0 to 1 at the end stop and back to 0 at the
 * start, which completes the cycle. At the end stop it either calls ejectShell() or slides the
 * shell sprite into view, depending on shellEjecting and ammo. Completing the cycle sets
 * hasMagazineLoad, which stops all further move handling.
 */
package app.pistol.scene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SliderSprite2 extends Sprite {

    public final GameScene8 scene;

    public SliderSprite2(GameScene8 mActivity, float pX, float pY,
            float pWidth, float pHeight, TextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // A down is only recorded while the scene is paused, not reloading and triggerHeld2 is
        // false; load1Sound plays at most once per stroke, guarded by triggerHeld.
        if (pSceneTouchEvent.isActionDown() && !scene.reloading && scene.paused && !scene.triggerHeld2) {
            scene.recoil = pSceneTouchEvent.getX();
            if (!scene.triggerHeld && !scene.hasMagazineLoad) {
                scene.triggerHeld = true;
                if (scene.load1Sound != null) {
                    scene.load1Sound.play();
                }
            }
        }
        // Moves are handled even when the down was not recorded, in which case the delta uses
        // whatever recoil was last stored.
        if (pSceneTouchEvent.isActionMove() && !scene.reloading && !scene.hasMagazineLoad) {
            if (!scene.triggerHeld && !scene.hasMagazineLoad) {
                scene.triggerHeld = true;
                if (scene.load1Sound != null) {
                    scene.load1Sound.play();
                }
            }
            // The delta is taken from the previous event, because recoil is overwritten at the end
            // of each move: with recoil 200, finger at 230 and the sprite at 50, newX is 80.
            float dx = pSceneTouchEvent.getX() - scene.recoil;
            float newX = scene.reloadSprite.getX() + dx;
            
            // Keep the slide between its start and end positions
            if (newX < scene.reloadStartX) newX = scene.reloadStartX;
            if (newX > scene.reloadEndX) newX = scene.reloadEndX;
            
            // Moving shotIndex to 1 makes this branch run once per stroke even while the finger
            // keeps pushing past the end stop.
            if (scene.shotIndex == 0 && newX >= scene.reloadEndX && !scene.hasMagazineLoad) {
                scene.shotIndex = 1;
                if (scene.shellEjecting) {
                    scene.ejectShell();
                } else {
                    HammerSprite3 shell = scene.shellSprite;
                    if (scene.ammo > 0) {

                        shell.setVisible(true);
                        MoveModifier mod = shell.slideModifier;
                        shell.unregisterEntityModifier(mod);
                        // The duration comes from endScale, and the shell moves straight up from
                        // 20 units below its target to the target.
                        mod.reset(shell.endScale, shell.targetX, shell.targetX, shell.targetY + 20, shell.targetY);
                        shell.registerEntityModifier(mod);
                    } else {
                        shell.setVisible(false);
                    }
                }
                if (scene.load4Sound != null) scene.load4Sound.play();
            }

            // Back at the start after reaching the end: triggerHeld and reloading are cleared and
            // hasMagazineLoad is set, which blocks this branch and all later moves until something
            // else clears it.
            if (scene.shotIndex == 1 && newX <= scene.reloadStartX && !scene.hasMagazineLoad) {
                scene.shotIndex = 0;
                scene.reloading = false;
                scene.triggerHeld = false;
                scene.hasMagazineLoad = true;
                if (scene.load2Sound != null) scene.load2Sound.play();

                // shellEjecting is turned on only when ammo remains, so the next stroke's end stop
                // calls ejectShell() instead of showing the shell again.
                if (!scene.shellEjecting && scene.ammo > 0) {
                    scene.shellEjecting = true;
                }
            }

            // The clamped X is applied after both checks, and the finger X becomes the anchor for
            // the next move.
            scene.reloadSprite.setX(newX);
            scene.recoil = pSceneTouchEvent.getX();
        }
        return true;
    }
}
