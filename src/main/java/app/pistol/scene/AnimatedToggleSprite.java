/*
 * A 60-by-60 tiled button at x 150 for GameScene5 that flips the activity's shared infinityBullets
 * setting on each touch-down. It shows the new state in the scene's infinityToggle tile (0 off, 1
 * on), saves preferences, plays the click sound if one is loaded and asks the scene to refresh its
 * indicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class AnimatedToggleSprite extends AnimatedSprite {
	public final GameScene5 layer;

	public AnimatedToggleSprite(GameScene5 layer, float y,
			TiledTextureRegion t, VertexBufferObjectManager vbo) {
		super(150, y, 60, 60, t, vbo);
		this.layer = layer;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {  	
        boolean actionDown = ev.isActionDown();
        
        // Only touch-down acts, and every event returns true, so a press with moves and a release
        // toggles exactly once.
        if (actionDown){
        	if (layer.activity.infinityBullets) {
        		layer.activity.infinityBullets = false;
        		layer.infinityToggle.setCurrentTileIndex(0);
        	}
        	else {
        		layer.activity.infinityBullets = true;
        		layer.infinityToggle.setCurrentTileIndex(1);
        		// Only the switch to on raises fireRequested; switching off leaves that flag as it
        		// was.
        		layer.fireRequested = true;
        	}
        	
        	// Saving runs in both branches, so every flip is stored, even when no click sound is
        	// loaded.
        	layer.activity.savePreferences();
        	final Sound soundEffect = layer.activity.soundEffect;
            if (soundEffect != null) {
            	soundEffect.play();
            }
            
       	 	layer.refreshIndicators();
        }      
        return true;
	}
}
