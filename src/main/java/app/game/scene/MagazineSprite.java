/*
 * A pooled magazine sprite, 20 wide and about 47.2 high. It uses owner.regionTriggerLit, sits at
 * z-index 8 and pivots on its centre. Its RecycleModifier is built once, with 19. reset only turns
 * updates and visibility back on, reversing EffectPool's recycle.
 */
package app.game.scene;

import app.pistol.scene.RecycleModifier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MagazineSprite extends Sprite
{
    public final ShootScene owner;
 	public final float speed;
    public final RecycleModifier effect;


    public MagazineSprite(final ShootScene owner, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, 20f, 47.199997f, owner.regionTriggerLit, pVertexBufferObjectManager);
	    this.owner = owner;
	    this.speed = 0.15f;

	    this.setZIndex(8);

	setCullingEnabled(true);

	    this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
	    this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
        effect = new RecycleModifier(this, owner, 19);
    }

    @Override
    public final void reset() {
	    this.setIgnoreUpdate(false);
	    this.setVisible(true);
    }
}
