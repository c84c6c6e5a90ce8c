/*
 * A pooled shell sprite, 24.75 by 15, drawn from owner.regionBarrelIdle at z-index 0 and turned
 * -180 degrees about its centre. Its RecycleModifier, built with 17, is created once. reset only
 * reverses EffectPool's recycle.
 */
package app.game.scene;

import app.pistol.scene.RecycleModifier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShellSprite extends Sprite
{
    public final ShootScene owner;
 	public final float speed;
    public final RecycleModifier effect;


    public ShellSprite(final ShootScene owner, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, 24.75f, 15, owner.regionBarrelIdle, pVertexBufferObjectManager);
	    this.owner = owner;
	    this.speed = 0.15f;

	    this.setZIndex(0);

	setCullingEnabled(true);

	    this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
	    this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
	    this.setRotation(-180);
        effect = new RecycleModifier(this, owner, 17);
    }

    @Override
    public final void reset() {
	    this.setIgnoreUpdate(false);
	    this.setVisible(true);
    }
}
