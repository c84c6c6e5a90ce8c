/*
 * 20x20 trail spark made by a kind 1 EntityPool and spawned by EmitterSprite, which sets its
 * position, rotation and scale and resets both modifiers each time. Its scaleModifier returns it
 * to ringEffect when the shrink ends.
 */
package app.game.scene;

import app.pistol.scene.AlphaFadeModifier;
import app.util.GameUtils;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SparkSprite2 extends Sprite {

	public final GameScene playfield;

	public final ScaleRecycleModifier scaleModifier;
	public final ColorModifier colorModifier;
	
	/**
	 * EmitterSprite sets it to 0.9 and uses it as the duration of both modifiers.
	 */
	public float baseScale = 0.9f;
	
	public SparkSprite2(final GameScene scene, final VertexBufferObjectManager vbom) {
		super(0, 0, 20, 20, scene.flashlightRegion, vbom);
		playfield = scene;
		setColor(GameUtils.parseColor("ffc600"));
		setZIndex(12);
		setCullingEnabled(true);
		// Scaling and rotation pivot on the center, so the spark shrinks toward its middle.
		setScaleCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		setRotationCenter(getWidth() * 0.5f,getHeight() * 0.5f);
		new AlphaFadeModifier(this, playfield, 17);
		scaleModifier = new ScaleRecycleModifier(this, playfield, 1);
		// Starts at white over 1 s; EmitterSprite resets it before each use.
		colorModifier = new ColorModifier(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public final void reset() {
		// Only undoes what recycling did; the emitter sets everything else.
		setIgnoreUpdate(false);
		setVisible(true);
	}
}
