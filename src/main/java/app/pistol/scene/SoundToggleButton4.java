/*
 * A vibration toggle at x 80 for LevelScene. On touch-down it flips vibrationEnabled, greys itself
 * to 0.5 when turned off or restores white when turned on, saves preferences, plays the click
 * sound if present and refreshes the scene's indicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton4 extends Sprite{
	public final LevelScene layer;

	public SoundToggleButton4(LevelScene layer, float y,
			TextureRegion t, VertexBufferObjectManager vbo) {
		super(80, y, 60, 60, t, vbo);
		this.layer = layer;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {  	
        boolean actionDown = ev.isActionDown();
        if (actionDown){
        	if (layer.activity.vibrationEnabled) {
        		layer.activity.vibrationEnabled = false;
        		// stopVibration is called only when switching off; switching on just sets the flag
        		// and the colour.
        		layer.stopVibration();
        		this.setColor(0.5f, 0.5f, 0.5f);
        	}
        	else {
        		layer.activity.vibrationEnabled = true;
        		this.setColor(1f, 1f, 1f);
        	}
        	
        	// Reached from both branches, so every change is persisted before the sound plays.
        	layer.activity.savePreferences();
        	final Sound soundEffect = layer.activity.soundEffect;
            if (soundEffect != null) {
            	soundEffect.play();
            }
            
       	 	layer.refreshIndicators();
        }      
        // Moves and releases do nothing but are still reported as handled.
        return true;
    }
	
}
