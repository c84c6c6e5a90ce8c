/*
 * A 460 by 120 sprite at x 110, y 50. On a touch down while the scene's phase is 2, it moves the
 * phase to 3, restarts the stats and color modifiers and plays handleSound if that sound loaded.
 */
package app.game.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ActionSprite extends Sprite {

    public final GameLevel scene;

    public ActionSprite(final GameLevel scene,TextureRegion texture, VertexBufferObjectManager vbo){
        super(370-260,50,460,120,texture,vbo);
        this.scene=scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {

        final GameLevel scene=this.scene;

        if(event.isActionDown()){

            if(scene.phase==2){
                scene.phase=3;

                // Each modifier is unregistered before its reset and registered again, so it stays
                // attached once and runs from its start. The color modifier goes from white to
                // black over 4.2 seconds.
                scene.topPanel.unregisterEntityModifier(scene.stats);
                scene.stats.reset(0.1f,0f,-40f);
                scene.topPanel.registerEntityModifier(scene.stats);
                scene.rightIcon.unregisterEntityModifier(scene.colorModifier);
                scene.colorModifier.reset(4.2f,1f,0,1f,0,1f,0);
                scene.rightIcon.registerEntityModifier(scene.colorModifier);

                final Sound sound= scene.handleSound;
                if(sound!=null){
                    sound.play();
                }

            }

        }

        // Returning false leaves the touch unhandled, so it can still reach other touch areas.
        return false;
    }

}
