/*
 * A 60 by 60 button at x 220 on the GameScene8 menu that shows or hides the menu's magazineSprite
 * on each touch down and plays the click sound when one is loaded.
 */
package app.pistol.scene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ToggleVisibilityButton extends Sprite
{
    public final GameScene8 menu;
    
	public ToggleVisibilityButton(GameScene8 menu, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(220, y, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
		
		this.menu = menu;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionDown())
		{
			final GameScene8 menu = this.menu;
			// Flips the current visibility, so two presses return the sprite to where it started;
			// unlike the other toggles, nothing is saved.
			if(menu.magazineSprite.isVisible())
				menu.magazineSprite.setVisible(false);
			else
			    menu.magazineSprite.setVisible(true);
			
			Sound soundEffect = menu.activity.soundEffect;
			if(soundEffect != null)
				soundEffect.play();
		}
			
		// Moves and releases are consumed too, so they do not reach other touch areas.
		return true;
	}
}
