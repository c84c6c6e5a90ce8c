/*
 * A 60 by 60 button at x 220 that flips the visibility of the scene's scope entity on touch down
 * and plays the click sound if one is loaded. Unlike the other toggles, it saves no preference and
 * does not refresh indicators.
 */
package app.game.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class VisibilityToggleSprite extends Sprite {

	public final MainActivity activity;
	public final ShootScene scene;

	public VisibilityToggleSprite(ShootScene s, float y, ITextureRegion tex, VertexBufferObjectManager vbm, MainActivity a) {
		super(220f, y, 60f, 60f, tex, vbm); // x, y, width, height, region, manager
		scene = s;
		activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float lx, float ly) {
		if (event.isActionDown()) {
			var scope = scene.scope;
			// The current visibility decides the new one, so each tap shows a hidden scope or
			// hides a shown one.
			if (scope.isVisible()) {

				scope.setVisible(false);

			} else {

				scope.setVisible(true);


			}
			var snd = activity.soundEffect;
			if (snd != null) snd.play(); // звук нажатия
		}
		// True is returned for every event, including moves and ups, so touches on the button are
		// consumed.
		return true;
	}


}
