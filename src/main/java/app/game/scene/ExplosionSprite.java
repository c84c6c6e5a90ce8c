/*
 * A pooled explosion sprite, 120 by 64.8, drawn from the activity's explosion region at z-index 9.
 * Scale and rotation pivot on its centre. Its RecycleModifier and AlphaFadeModifier are each built
 * once, with 18, and kept for reuse. reset undoes EffectPool's recycle by re-enabling updates and
 * visibility.
 */
package app.game.scene;

import app.pistol.scene.AlphaFadeModifier;
import app.pistol.scene.RecycleModifier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ExplosionSprite extends Sprite
{
    public final ShootScene owner;
    public final float speed;
    public final RecycleModifier effect;
    public final AlphaFadeModifier trail;
    

    public ExplosionSprite(final ShootScene owner, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, 120, 64.8f, owner.activity.explosionRegion, pVertexBufferObjectManager);
	this.owner = owner;
	this.speed = 0.15f;

	this.setZIndex(9);
	setCullingEnabled(true);
    this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
    this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
    effect = new RecycleModifier(this, owner, 18);
    trail = new AlphaFadeModifier(this, owner, 18);
    }

    @Override
    public final void reset() {

setIgnoreUpdate(false);
setVisible(true);
    }
}
