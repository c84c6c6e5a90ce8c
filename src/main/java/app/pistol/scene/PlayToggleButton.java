/*
 * A 60 by 60 two-tile button at x 150 on the GameScene8 menu. Each touch down switches the
 * activity's infinityBullets setting and updates the shown tile, the menu's ammo, the saved
 * preferences and the indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PlayToggleButton extends AnimatedSprite
{
    public final GameScene8 menu;
    
	public PlayToggleButton(GameScene8 menu, float y, TiledTextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) 
	{
		super(150, y, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
		
		this.menu = menu;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		final GameScene8 menu = this.menu;
		final MainActivity activity = menu.activity;
		
		if(pSceneTouchEvent.isActionDown())
		{
			// Turning it off gives ammo back as magazineCount; turning it on marks a magazine
			// loaded and sets ammo to 99999. Tile 1 shows on and tile 0 shows off.
			if(activity.infinityBullets)
			{
				activity.infinityBullets = false;
				menu.infinityToggle.setCurrentTileIndex(0);
				menu.ammo = menu.magazineCount;
			}
			else
			{
				activity.infinityBullets = true;
				menu.infinityToggle.setCurrentTileIndex(1);
				menu.hasMagazineLoad = true;
				menu.ammo = 99999;
			}
			activity.savePreferences();
			// The click sound is optional: a null soundEffect only skips playback, and the refresh
			// still runs.
			Sound soundEffect = activity.soundEffect;
			if(soundEffect != null)
				soundEffect.play();	
			menu.refreshIndicators();
		}
		
		// Moves and releases are consumed too, though only a down changes anything.
		return true;
	}
}
