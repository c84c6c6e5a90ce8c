/*
 * A 20 by 20 pooled spark drawn with the level's region5, tinted with a color parsed by GameUtils,
 * at z-index 13. It builds its trail and travel modifiers once and reuses them.
 */
package app.game.scene;

import app.util.GameUtils;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SparkSprite extends Sprite {
	public final ScaleRecycleModifier trail;
	public final MoveModifier travel;
	public final GameLevel scene;
	public float speed = 3.5f;

	public SparkSprite(GameLevel s, VertexBufferObjectManager vbm) {
		super(0, 0, 20, 20, s.region5, vbm);
		scene = s;
		setColor(GameUtils.parseColor("fffae7"));
		setZIndex(13);
		setCullingEnabled(true);
		// Rotating about the centre, 10 by 10 for this size, keeps the spark in place when it
		// turns.
		setRotationCenter(getWidth() / 2, getHeight() / 2);

		trail = new ScaleRecycleModifier(this, scene, 2);
		travel = new MoveModifier(1, 1, 1, 1, 1);
	}

	/**
	 * Only updates and visibility are turned back on, undoing the pool's recycle step. Position,
	 * color and modifiers are left as they were.
	 */
	@Override
	public void reset() {
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
