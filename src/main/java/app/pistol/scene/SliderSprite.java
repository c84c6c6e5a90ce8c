/*
 * A drag handle for LevelScene's slide, ignored entirely while the scene's reloading flag is true.
 * Touch-down stores the finger x in elapsedTime. Each move shifts triggerSprite by the finger's
 * change in x, clamps it between triggerStartX and triggerEndX, then stores the new finger x.
 * shotCounter tracks the stroke. Reaching the rear stop from 0 sets it to 1, plays reloadSound1,
 * takes a casing from bulletPool and restarts the barrel slide. Returning to the front stop from 1
 * sets it back to 0, clears reloading and sets triggerPending.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SliderSprite extends Sprite {

    public final LevelScene layer;

    public SliderSprite(LevelScene layer, float x, float y, float a, float b, TextureRegion region, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(x, y, a, b, region, vertexbufferobjectmanager);
        this.layer = layer;
    }

	@Override
    public final boolean onAreaTouched(TouchEvent ev, float eventX, float eventY) {
        boolean actionDown = ev.isActionDown();
        
        // elapsedTime holds the last finger x here; each move is measured against it.
        if (actionDown && !layer.reloading){
        		layer.elapsedTime = ev.getX();
        }
        
        if (ev.isActionMove() && !layer.reloading) {
        	// Example: last x 300 and finger now at 320 gives trackX 20. With the trigger at 100,
        	// slideX becomes 120, or triggerEndX if that is smaller.
        	float trackX = ev.getX() - layer.elapsedTime;
        	float slideX = layer.triggerSprite.getX() + trackX;
        	
        	
        	// Clamping keeps the trigger inside its travel, so a fast drag past either end still
        	// lands exactly on the stop and can meet the >= and <= checks below.
        	if (slideX < layer.triggerStartX){
        		slideX = layer.triggerStartX;
        	}
        	if (slideX > layer.triggerEndX){
           		slideX = layer.triggerEndX;
        	}      
        	
        	// Slide reached the rear stop
        	if (layer.shotCounter == 0 && slideX >= layer.triggerEndX && layer.triggerPending == false) {        		
        		// Setting 1 here means more moves held at the rear stop do not repeat the sound,
        		// casing and barrel restart.
        		layer.shotCounter = 1;
        		final Sound reloadSound = layer.reloadSound1;
                if (reloadSound != null) {
                	reloadSound.play();
                }
                
                MainActivity.logDebug("1");
        		
				// obtainPoolItem returns either a recycled casing or a new one, and resetCasing
				// readies it for this stroke.
				final CasingSprite2 bullet = (CasingSprite2) layer.bulletPool.obtainPoolItem();
				bullet.resetCasing();
				// The modifier is unregistered, reset with recoilStep and the barrel start and end
				// coordinates, then registered again, so the same instance restarts from the
				// beginning and is never attached twice.
				layer.barrelSprite.unregisterEntityModifier(layer.barrelSlideModifier);
				layer.barrelSlideModifier.reset(layer.recoilStep, layer.barrelStartX, layer.barrelEndX, layer.barrelStartY, layer.barrelEndY);
				layer.barrelSprite.registerEntityModifier(layer.barrelSlideModifier);
        	}
        	// Slide returned to the front stop
        	if (layer.shotCounter == 1 && slideX <= layer.triggerStartX && layer.triggerPending == false) {        		
        		// Setting triggerPending true makes both stop checks fail on later moves, so no
        		// new stroke is counted while it stays true.
        		layer.shotCounter = 0;
        		layer.reloading = false;
        		layer.triggerPending = true;
        		final Sound reloadSound = layer.reloadSound2;
                if (reloadSound != null) {
                	reloadSound.play();
                }
                MainActivity.logDebug("0");
        	}
        	
        	// The clamped position is applied after both checks, and the finger x is stored so the
        	// next move measures from here.
        	layer.triggerSprite.setX(slideX);
        	layer.elapsedTime = ev.getX();
        }
        
        return true;
    }
	
	@Override
    public final void preDraw(GLState state, Camera pCamera) {
        super.preDraw(state, pCamera);
        state.enableDither();
}
}
