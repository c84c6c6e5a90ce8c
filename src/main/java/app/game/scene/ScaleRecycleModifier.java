/*
 * Scale modifier that starts with zero duration and scales, so its owner must reset it before
 * registering it. When the scale finishes it hides the sprite, stops its updates and hands it to
 * the pool chosen by kind.
 */
package app.game.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * kind 0 returns an EmitterSprite to flashEffect, kind 1 a SparkSprite2 to ringEffect, and any
 * other value a SparkSprite to its GameLevel sparkPool. The entity given must match the kind or
 * the cast fails.
 */
public final class ScaleRecycleModifier extends ScaleModifier {
	
	/**
	 * Kept but not read; each branch finds its pool through the sprite's own scene field.
	 */
	public final BaseGameScene playfield;
	public final Sprite entity;
	public final int kind;
	
	public ScaleRecycleModifier(final Sprite entity, final BaseGameScene scene, final int kind) {
		super(0, 0, 0, 0, 0);
		this.kind = kind;
		this.entity = entity;
		playfield = scene;
	}
	
	@Override
	public final void onModifierStarted(IEntity pItem) {
		// All three branches do the same thing.
		switch (kind) {
		case 0:
			super.onModifierStarted(pItem);
			break;
		case 1:
			super.onModifierStarted(pItem);
			break;
		default:
			super.onModifierStarted(pItem);
			break;
		}
	}
	
	@Override
	public final void onModifierFinished(IEntity pItem) {
		switch (kind) {
		case 0:
			// The base completion runs first, then the sprite is hidden, frozen and recycled.
			super.onModifierFinished(pItem);
			final EmitterSprite emitter = (EmitterSprite) entity;
			final GameScene emitterScene = emitter.playfield;
			emitter.setVisible(false);
			emitter.setIgnoreUpdate(true);
			emitterScene.flashEffect.recyclePoolItem(emitter);
			break;
		case 1:
			super.onModifierFinished(pItem);
			final SparkSprite2 spark = (SparkSprite2) entity;
			final GameScene sparkScene = spark.playfield;
			spark.setVisible(false);
			spark.setIgnoreUpdate(true);
			sparkScene.ringEffect.recyclePoolItem(spark);
			break;
		default:
			super.onModifierFinished(pItem);
			final SparkSprite bullet = (SparkSprite) entity;
			final GameLevel bulletScene = bullet.scene;
			bullet.setVisible(false);
			bullet.setIgnoreUpdate(true);
			bulletScene.sparkPool.recyclePoolItem(bullet);
			break;
		}
	}
}
