/*
 * A 60 by 60 button at x 80 on the GameScene7 owner that flips the activity's vibrationEnabled
 * flag on touch down. It greys itself when the flag is off, then saves preferences, plays the
 * click and refreshes the indicators.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SoundToggleButton5 extends Sprite
{
    public final GameScene7 owner;
    
	public SoundToggleButton5(GameScene7 owner, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(80, y, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
	
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionDown())
		{
			final GameScene7 owner = this.owner;
			final MainActivity activity = owner.activity;
			
			// Turning vibration off also calls stopVibration, so a running vibration ends at once,
			// and dims the button to half brightness; turning it on restores full colour.
			if(activity.vibrationEnabled == true)
			{
				activity.vibrationEnabled = false;
				
				owner.stopVibration();
				
                setColor(0.5f, 0.5f, 0.5f);
			}
			else
			{	
				activity.vibrationEnabled = true;
				
				setColor(1.0f, 1.0f, 1.0f);
			}
			activity.savePreferences();
			
			// A null soundEffect only skips the click; the toggle and the save have already
			// happened.
			final Sound soundEffect = activity.soundEffect;
			if(soundEffect != null)
				soundEffect.play();
			
			owner.refreshIndicators();
		}
		
		// Every action is reported handled, though only a down changes the setting.
		return true;
	}
}
