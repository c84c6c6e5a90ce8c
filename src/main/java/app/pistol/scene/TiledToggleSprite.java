/*
 * An infinite-ammo button at x 150 for GameScene9 that shows its state through infinityToggle's
 * tile (0 off, 1 on). Each touch-down flips infinityBullets and updates the scene's shownAmmo. It
 * then saves preferences, plays the click sound if loaded and refreshes the indicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TiledToggleSprite extends AnimatedSprite{
	public final GameScene9 layer;

	public TiledToggleSprite(GameScene9 layer, float y, TiledTextureRegion t,
			VertexBufferObjectManager vbo) {
		super(150, y, 60, 60, t, vbo);
		this.layer = layer;
	}

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {  	
        boolean actionDown = ev.isActionDown();
        
        if (actionDown){
        	if (layer.activity.infinityBullets) {
        		layer.activity.infinityBullets = false;
        		layer.infinityToggle.setCurrentTileIndex(0);
        		// Switching off sets shownAmmo back to ammoCount, because ammoCount is left
        		// untouched while the mode is on.
        		layer.shownAmmo = layer.ammoCount;
        	}
        	else {
        		layer.activity.infinityBullets = true;
        		// While the mode is on, shownAmmo holds the fixed value 99999 instead of the real
        		// count.
        		layer.shownAmmo = 99999;
        		layer.infinityToggle.setCurrentTileIndex(1);
        	}
        	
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
