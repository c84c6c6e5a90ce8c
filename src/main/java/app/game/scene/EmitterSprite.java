/*
 * Pooled particle that falls under a constant downward acceleration and drops a SparkSprite2 from
 * ringEffect on a timer. Each spark is placed at the emitter's position, rotation and scale, then
 * shrinks and fades to black over 0.9 s, and its scale modifier returns it to ringEffect. The
 * emitter's own scaleModifier returns it to flashEffect when it finishes.
 */
package app.game.scene;

import app.pistol.scene.AlphaFadeModifier;
import app.util.GameUtils;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class EmitterSprite extends Sprite {

	public final GameScene playfield;

	public float velocityX = 0;
	public float velocityY = 0;
	
    public final float acceleration;
    public final PhysicsHandler physics;

	public float lifetime = 5.0f;

	public final ScaleRecycleModifier scaleModifier;
	public float spawnTimer = 0;
    
	public EmitterSprite(final GameScene scene, final VertexBufferObjectManager vbom) {
		super(0, 0, 20, 20, scene.flashlightRegion, vbom);
		playfield = scene;
		acceleration = 150.0f;
		// 0.02 s between sparks, nominally 50 per second.
		spawnTimer = 1.0f / 50.0f;
		setColor(GameUtils.parseColor("ffc600"));
		setZIndex(13);
		setCullingEnabled(true);
		setRotationCenter(getWidth() * 0.5f,getHeight() * 0.5f);
		physics = new PhysicsHandler(this);
		this.registerUpdateHandler(physics);
		new AlphaFadeModifier(this, playfield, 16);
    	
		scaleModifier = new ScaleRecycleModifier(this, playfield, 0);
	}

	@Override
	public final void onManagedUpdate(final float pSecondsElapsed) {
		// Simple integration: at 60 fps the downward speed grows by about 2.5 per frame, 150 per
		// second, and the PhysicsHandler moves the sprite by it.
		velocityY += (acceleration * pSecondsElapsed);
		physics.setVelocity(velocityX, velocityY);
		// leaves a fading trail spark behind at a fixed interval
		if((spawnTimer -= pSecondsElapsed) <= 0) {
			// The reset drops any overshoot, so at 60 fps (0.0167 s frames) the timer fires every
			// second frame, 30 sparks per second rather than 50.
			spawnTimer = 1.0f / 50.0f;
			final EmitterSprite player = this;
			// ringEffect must be a kind 1 pool or this cast fails.
			final SparkSprite2 entity = (SparkSprite2) playfield.ringEffect.obtainPoolItem();
            final float playerX = player.getX();
            final float playerY = player.getY();
			final float rotation = player.getRotation();
			final float scale = player.getScaleX();
			entity.setRotation(rotation);
			entity.setScale(scale);
			// baseScale doubles as the duration of both modifiers below.
			entity.baseScale = 0.9f;
			entity.setPosition(playerX, playerY);
			
			final ScaleRecycleModifier scaleModifier = entity.scaleModifier;
			// Unregistered before reset and registered again so a modifier still running from the
			// spark's previous use is not added twice.
			entity.unregisterEntityModifier(scaleModifier);
			// Shrinks from the current scale to 0 over 0.9 s; finishing recycles the spark into
			// ringEffect.
			scaleModifier.reset(entity.baseScale, entity.getScaleX(), 0, entity.getScaleY(), 0);
			entity.registerEntityModifier(scaleModifier);
			
			entity.setColor(GameUtils.parseColor("ffc600"));
			
			final ColorModifier colorModifier = entity.colorModifier;
			entity.unregisterEntityModifier(colorModifier);
			// Fades each color channel to 0 over the same 0.9 s, so the spark darkens as it
			// shrinks.
			entity.colorModifier.reset(entity.baseScale , entity.getRed(), 0, entity.getGreen(), 0, entity.getBlue(), 0);
			entity.registerEntityModifier(colorModifier);
		}
		// Called last so the PhysicsHandler applies this frame's new velocity.
		super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public final void reset() {
        // Only undoes what recycling did; position, velocity, scale and modifiers are left for the
        // caller to set.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
