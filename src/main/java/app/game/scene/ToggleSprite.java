/*
 * Button touch handler: besides flipping the popup, it plays the activity's soundEffect when that
 * sound is loaded.
 */
package app.game.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A 60x60 button at x 150 that flips the scene's popup visibility on each touch down.
 */
public final class ToggleSprite extends Sprite {

    public final GameLevel scene;

    public ToggleSprite(final GameLevel scene,float y,ITextureRegion texture, VertexBufferObjectManager vbo){
        super(150,y,60,60,texture,vbo);
        this.scene=scene;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, float x, float y) {

        if(event.isActionDown()) {
            final boolean visible=this.scene.popup.isVisible();
            if(visible){
                this.scene.popup.setVisible(false);
            }else{
                this.scene.popup.setVisible(true);
            }

            final Sound sound= this.scene.activity.soundEffect;
            if(sound!=null){
                sound.play();
            }
        }

        // Returns true for every event, so this sprite consumes moves and ups as well as the touch
        // downs it acts on, unlike the scene sprites that return false.
        return true;
    }

}
