/*
 * A 33 by 20 sprite for a GameScene9 at z index 0 with culling on. It pivots at its centre (16.5,
 * 10), so the rotation turns it in place without shifting its box. It owns a pooled move tweener
 * of kind 3 and a fixed speed of 0.15, and reset makes a recycled sprite update and draw again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Pooled sprite drawn with the scene's ammo-glow region at a fixed 180-degree rotation.
public final class ShellSprite3 extends Sprite {
    public final PooledMoveModifier tweener;
    public final GameScene9 owner;
    public final float speed;

    public ShellSprite3(GameScene9 owner, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, 33, 20, owner.ammoGlowRegion, vertexBufferManager);
        this.owner = owner;
        this.speed = 0.15f;

        setZIndex(0);setCullingEnabled(true);
        setScaleCenter(getWidth()/2, getHeight()/2);
        setRotationCenter(getWidth()/2, getHeight()/2);
        setRotation(-180f);
        this.tweener = new PooledMoveModifier(this, owner, 3);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
