/*
 * An animated 60 by 60 button at x 150 that toggles the activity's infinityBullets flag on touch
 * down. It shows tile 1 when on and tile 0 when off, and swaps the scene's ammo between 99999 and
 * ammoLeft. It then saves preferences, plays the click sound if loaded and refreshes indicators.
 */
package app.game.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TileToggleSprite extends AnimatedSprite { // кнопка бесконечных патронов


	public final MainActivity activity;
	public final ShootScene scene;

	public TileToggleSprite(ShootScene s, float y, ITiledTextureRegion tex, VertexBufferObjectManager vbm, MainActivity a) {
		super(150f, y, 60f, 60f, tex, vbm); // x, y, width, height, region, manager
		scene = s;
		activity = a;
	}



	@Override
	public boolean onAreaTouched(TouchEvent event, float lx, float ly) {
		if (event.isActionDown()) {
			if (activity.infinityBullets) {
				activity.infinityBullets = false;
				scene.tileToggle.setCurrentTileIndex(0);
				// ammoLeft is not changed by either branch, so turning off restores whatever
				// ammoLeft holds at that moment; for example, 7 gives ammo 7.
				scene.ammo = scene.ammoLeft;
			} else {
				activity.infinityBullets = true;
				// While on, ammo reads 99999, and ammoLeft keeps the count to return to.
				scene.ammo = 99999;
				scene.tileToggle.setCurrentTileIndex(1);
			}
			// Saving after the toggle keeps the new flag in the stored preferences.
			activity.savePreferences();
			var snd = activity.soundEffect;
			if (snd != null) snd.play(); // звук нажатия
			scene.refreshIndicators();

		}
		return true;
	}
}
