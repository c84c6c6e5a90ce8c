/*
 * A button at x 220 for GameScene9 that shows or hides the scene's shotOverlay on each touch-down
 * and plays the click sound if loaded. Unlike the other toggles, it saves no preference and does
 * not call refreshIndicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class VisibilityToggleSprite3 extends Sprite {
	public final GameScene9 layer;

	public VisibilityToggleSprite3(GameScene9 layer, float y, TextureRegion t, VertexBufferObjectManager vbo) {
		super(220, y, 60, 60, t, vbo);
		this.layer = layer;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {  	
        boolean actionDown = ev.isActionDown();
        
        if (actionDown){
        	// The overlay's own isVisible is the only state kept, and each press inverts it.
        	if (layer.shotOverlay.isVisible())
        		layer.shotOverlay.setVisible(false);
        	else
        		layer.shotOverlay.setVisible(true);
        	
        	final Sound soundEffect = layer.activity.soundEffect;
            if (soundEffect != null) {
            	soundEffect.play();
            }
         }      
        // Every event counts as handled, including moves and releases that change nothing.
        return true;
    }
}
