/*
 * A 60 by 60 button at x 150 that flips the activity's infinityBullets setting on each touch-down.
 * It shows the state on the scene's infinityToggle (tile 0 off, tile 1 on), saves preferences,
 * plays the click and refreshes the scene's indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TileToggle extends AnimatedSprite {
	/* ссылка на сцену */
	public final GameScene7 scene;

	public TileToggle(final GameScene7 pd, final float pY, final TiledTextureRegion ttr,
	 final VertexBufferObjectManager vbo) {
		super(150f, pY, 60f, 60f, ttr, vbo);
		this.scene = pd;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,
	 final float pTouchAreaLocalX,
	 final float pTouchAreaLocalY) {
		final MainActivity activity = this.scene.activity;
		if (pTouchEvent.isActionDown()) {
			if (activity.infinityBullets) {
				activity.infinityBullets = false;
				this.scene.infinityToggle.setCurrentTileIndex(0);
			} else {
				activity.infinityBullets = true;
				this.scene.infinityToggle.setCurrentTileIndex(1);
				// needsReload is set only when infinite bullets are switched on, not when they are
				// switched off.
				this.scene.needsReload = true;
			}
			// сохранение состояния по нажатию на кнопку!
			this.scene.activity.savePreferences();
			// звук нажатия
			if (this.scene.activity.soundEffect != null) {
				this.scene.activity.soundEffect.play();
			}
			this.scene.refreshIndicators();
		}
		// Returns true for every touch, including moves and releases, so each one is consumed
		// here.
		return true;
	}

}
