/*
 * A pooled 600 by 600 flash sprite drawn with the level's region4 at z-index 9. It builds its
 * timer and two fade modifiers once and reuses them each time it is shown.
 */
package app.game.scene;

import app.pistol.scene.RecycleModifier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FlashSprite extends Sprite {
	public final FadeModifier fadeIn, fadeOut;
	public final RecycleModifier timer;
	public final GameLevel scene;
	/**
	 * Seconds. The fade-out started by fadeIn lasts half of this, 0.075 s by default.
	 */
	public float duration = 0.15f;

	public FlashSprite(GameLevel s, VertexBufferObjectManager vbm) {
		super(0, 0, 600, 600, s.region4, vbm);
		scene = s;
		setZIndex(9);
		setCullingEnabled(true);

		timer = new RecycleModifier(this, scene, 15);
		fadeIn = new FadeModifier(this, scene, 0);
		fadeOut = new FadeModifier(this, scene, 1);
	}

	/**
	 * Only updates and visibility are turned back on, undoing what SpritePool does on recycle.
	 * Position, alpha and attached modifiers are left as they were.
	 */
	@Override
	public void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
