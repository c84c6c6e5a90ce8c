/*
 * A 12 by 57.6 sprite from the owner's shell region, pivoting on its centre. It builds its own
 * PooledMoveModifier once, so each pooled shell keeps one modifier for its whole life.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * GameScene10's pooled empty shell (shellPool): thrown out on each shot, handed back to the pool by
 * PooledMoveModifier kind 21.
 */
public final class GlowSprite2 extends Sprite {
    public final GameScene10 owner;
    public final GameScene10 scene;
    public final float duration = 0.15f;
    public final PooledMoveModifier moveModifier;

    public GlowSprite2(GameScene10 owner, VertexBufferObjectManager vbo) {
        super(0, 0, 12, 57.6f, owner.shellRegion, vbo);
        this.owner = owner;
        // owner and scene always hold the same GameScene10.
        this.scene = owner;
        setZIndex(15);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        moveModifier = new PooledMoveModifier(this, owner, 21);
    }

    @Override
    public void reset() {
        // super.reset is not called, so position, rotation, scale and modifiers survive reuse;
        // only updating and visibility are turned back on.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
