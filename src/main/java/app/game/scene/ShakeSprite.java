/*
 * A 250 by 310 sprite at x 35, y 20. On a touch down while the scene's phase is 1, it moves the
 * phase to 2, sends the scene's frame off with a 0.2 second move and plays pinSound if that sound
 * loaded. ActionSprite handles the next step, from 2 to 3.
 */
package app.game.scene;

import app.util.GameUtils;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShakeSprite extends Sprite {

    public final GameLevel scene;

    public ShakeSprite(final GameLevel scene, final TextureRegion texture, VertexBufferObjectManager vbo){
        super(185-150,20,250,310,texture,vbo);
        this.scene=scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {

        final GameLevel scene=this.scene;
        if(event.isActionDown()){

            if(scene.phase==1){
                scene.phase=2;

                // For example, a randomInt result of 40 gives an xRand of -160, which is added to
                // startX in the move below.
                final float xRand=GameUtils.randomInt(100)-200f;

                // throw the frame up and sideways by a random offset
                final Entity frame=scene.frame;
                final MoveModifier modifier=scene.moveIn;
                // Unregistering before the reset and registering again keeps moveIn attached once
                // and restarts it from the new values.
                frame.unregisterEntityModifier(modifier);
                modifier.reset(0.2f,scene.startX,scene.startX+xRand,scene.startY,scene.startY-500);
                frame.registerEntityModifier(modifier);

                final Sound sound= scene.pinSound;
                if(sound!=null){
                    sound.play();
                }

            }

        }

        return false;
    }

}
