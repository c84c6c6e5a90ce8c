/*
 * A 12 by 57.6 sprite drawn with the scene's shell pool region, created at the origin at z index 9
 * with culling on, so AndEngine skips drawing it outside the camera. Scale and rotation pivot on
 * its centre, (6, 28.8) for this size. The start and end scales and the target point (410, 168)
 * are fixed per instance. A pooled move tweener of kind 13 is bound to this sprite and its
 * GameScene8, alongside a move and a rotation modifier.
 */
package app.pistol.scene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Pooled sprite that carries its own move and rotation modifiers.
public final class HammerSprite3 extends Sprite {

    public final float startScale;
    public final float endScale;
    public final float targetX;
    public final float targetY;
    public final PooledMoveModifier tweener;
    public final MoveModifier slideModifier;
    public final RotationModifier spinModifier;
    public final GameScene8 owner;

    public HammerSprite3(GameScene8 owner, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, 12, 57.600002f,owner.shellPoolRegion,vertexBufferManager);
        this.owner = owner;
        this.startScale =0.55f;
        this.endScale = 0.1f;
        this.targetX = 410f;
        this.targetY = 168f;
        setZIndex(9);setCullingEnabled(true);
        setScaleCenter(getWidth()/2, getHeight()/2);
        setRotationCenter(getWidth()/2, getHeight()/2);

        this.tweener = new PooledMoveModifier(this, owner, 13);
        this.slideModifier = new MoveModifier(0, 0, 0, 0, 0);
        this.spinModifier = new RotationModifier(1, 1, 1);
    }

    @Override
    public final void reset() {
        // Undoes the pool's recycle step, which froze the sprite's updates and hid it.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
