/*
 * A pooled sprite for one ejected casing, drawn with the owner's handRegion at a 24 by 76.968
 * size. reset only makes it visible and updated again, while resetCasing picks a random tilt and
 * landing X and restarts the single trajectory modifier the sprite owns, so a casing can be fired
 * repeatedly without new objects.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CasingSprite2 extends Sprite {
	public final RecycleModifier trajectory;
	public final float scale;
	public final LevelScene owner;

	public CasingSprite2(final LevelScene pOwner, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0f, 0f, 24f, 76.968f, pOwner.handRegion, pVertexBufferObjectManager);
		this.owner = pOwner;
		this.scale = 0.15f;
		this.setZIndex(15);
		this.setCullingEnabled(true);
		// Scale and rotation pivot on the sprite's centre, so the random tilt spins it in place
		// rather than around a corner.
		this.setScaleCenter(this.getWidth() / 2f, this.getHeight() / 2f);
		this.setRotationCenter(this.getWidth() / 2f, this.getHeight() / 2f);
		this.trajectory = new RecycleModifier(this, pOwner, 13);
	}

	@Override
	public final void reset() {
		this.setIgnoreUpdate(false); // обновлять
		this.setVisible(true); // видим
	}

	/*
	 * Выброс гильзы: случайный поворот и случайная конечная точка траектории.
	 */
	public final void resetCasing() {
		final MainActivity activity = this.owner.activity;
		// nextInt(31) yields 0 to 30, so the angle lies between -105 and -75 degrees inclusive.
		this.setRotation(-105f + activity.random.nextInt(31));
		final RecycleModifier trajectory = this.trajectory;
		// Removing the modifier before resetting it keeps a casing fired again mid-flight from
		// having the same modifier registered twice.
		unregisterEntityModifier(trajectory);
		// The end X falls between 435 and 535, since nextInt(101) yields 0 to 100.
		final float targetX = 435f + activity.random.nextInt(101);
		trajectory.reset(this.scale, 455f, targetX, 155f, -54f);
		registerEntityModifier(trajectory);
	}

}
