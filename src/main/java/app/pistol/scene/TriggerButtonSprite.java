/*
 * Implements a 60-unit button at x 220 that toggles the scene's silenced flag on each touch down.
 * It then tints itself, slides the magazine sprite between two X positions, plays the matching
 * sound if one is loaded and saves preferences.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TriggerButtonSprite extends Sprite {
	  public final GameScene11 owner;

	  public TriggerButtonSprite(final GameScene11 scene, final float y, final TextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
	    super(220.0F, y, 60.0F, 60.0F, textureRegion, vertexBufferObjectManager);
	    this.owner = scene;
	  }

	  @Override
	  public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchX, final float touchY) {
	    if (touchEvent.isActionDown()) {
	      if (this.owner.silenced) {
	    	  this.owner.silenced = false;
	    	  // Leaving silenced mode gives a grey tint and slides the magazine over 0.2 s until
	    	  // its right edge sits 50 units left of slideStartX. With slideStartX 600 and width
	    	  // 100, x goes to 450.
	    	  this.setColor(0.75F, 0.75F, 0.75F);
	    	  // Unregistering first means a toggle during a running slide restarts from the
	    	  // sprite's current X instead of stacking the modifier.
	    	  this.owner.magazineSprite.unregisterEntityModifier(this.owner.lightAnimation);
	    	  this.owner.lightAnimation.reset(0.2F, 
	    	      this.owner.magazineSprite.getX(), 
	    	      this.owner.slideStartX - 50.0F - this.owner.magazineSprite.getWidth(), 
	    	      this.owner.slideStartY, 
	    	      this.owner.slideStartY);
	    	  this.owner.magazineSprite.registerEntityModifier(this.owner.lightAnimation);
	    	  Sound ref;
	    	  if (((ref = this.owner.tubeOffSound) != null))
	                ref.play();
	    	}
	      else {
	    	  this.owner.silenced = true;
	    	  // Entering silenced mode gives a white tint and slides the magazine back to
	    	  // slideStartX at the same Y.
	    	  this.setColor(1.0F, 1.0F, 1.0F);
	    	  this.owner.magazineSprite.unregisterEntityModifier(this.owner.lightAnimation);
	    	  this.owner.lightAnimation.reset(0.2F, 
	    	      this.owner.magazineSprite.getX(), 
	    	      this.owner.slideStartX, 
	    	      this.owner.slideStartY, 
	    	      this.owner.slideStartY);
	    	  this.owner.magazineSprite.registerEntityModifier(this.owner.lightAnimation);
	    	  Sound ref;
	    	  if (((ref = this.owner.tubeOnSound) != null))
	                ref.play();
	      }
	      this.owner.activity.savePreferences();
	    }
	    // True consumes every touch, not only the down events that act.
	    return true;
	  }
	}
