/*
 * Implements a 60-unit button at x 150 that toggles the activity's unlimited-ammo setting on each
 * touch down. It updates the scene's toggle tile and ammo count, saves preferences, plays a sound
 * if one is loaded and refreshes the scene's indicators.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleSprite5 extends AnimatedSprite {
	  public final GameScene11 owner;

	  public SoundToggleSprite5(final GameScene11 scene, final float y, final TiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
	    super(150.0F, y, 60.0F, 60.0F, tiledTextureRegion, vertexBufferObjectManager);
	    this.owner = scene;
	  }

	  @Override
	  public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchX, final float touchY) {
	    if (touchEvent.isActionDown()) {
	      if (this.owner.activity.infinityBullets) {
		      this.owner.activity.infinityBullets = false;
		      this.owner.infinityToggle.setCurrentTileIndex(0);
		      // Switching the mode off restores the count from loadedAmmo instead of keeping
		      // 99999.
		      this.owner.ammoCount = this.owner.loadedAmmo;
	      }
	      else {
		      this.owner.activity.infinityBullets = true;
		      // While the mode is on, the count is set to 99999 rather than to a real capacity.
		      this.owner.ammoCount = 99999;
		      this.owner.infinityToggle.setCurrentTileIndex(1);
	      }
	      this.owner.activity.savePreferences();
	      Sound sound;
	      if (((sound = this.owner.activity.soundEffect) != null))
	          sound.play();
	      this.owner.refreshIndicators();
	    }
	    // Returning true consumes every touch on the button, including moves and releases that
	    // change nothing.
	    return true;
	  }
	}
