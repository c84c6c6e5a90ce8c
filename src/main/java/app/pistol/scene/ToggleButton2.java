/*
 * Toggles the activity's infinityBullets flag from a LevelScene. Each press flips the flag and
 * sets scene.reloadButton to tile 1 for on or 0 for off. It then saves preferences, plays the
 * activity's sound effect if one is loaded, and refreshes the indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleButton2 extends AnimatedSprite {
	public final LevelScene scene;
	
	public ToggleButton2(final LevelScene scene, float y, TiledTextureRegion toggleButtons, VertexBufferObjectManager mainActivityVertexBufferObjectManager) {
		super(150f, y, 60f, 60f, toggleButtons, mainActivityVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if(event.isActionDown()) {
			if(scene.activity.infinityBullets) {
				scene.activity.infinityBullets = false;
				scene.reloadButton.setCurrentTileIndex(0);
			} else {
				scene.activity.infinityBullets = true;
				scene.reloadButton.setCurrentTileIndex(1);
				// Only switching on sets triggerPending. Switching off leaves it as it was.
				scene.triggerPending = true;
			}
			scene.activity.savePreferences();
			
			if(scene.activity.soundEffect != null)
				scene.activity.soundEffect.play();

			scene.refreshIndicators();
		}
		
		// Returns true for moves and releases as well, so those events on the button are consumed
		// too.
		return true;
	}
}
