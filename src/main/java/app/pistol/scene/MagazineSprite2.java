/*
 * A 120 by 64.8 sprite for a GameScene8, drawn at z index 9 with culling on and pivoting at its
 * centre (60, 32.4). It owns a pooled move tweener of kind 12 and an alpha fade of kind 4, both
 * bound to itself and the scene, and a fixed speed of 0.15. reset makes a recycled sprite update
 * and draw again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Pooled sprite drawn with the activity's magazine region.
public final class MagazineSprite2 extends Sprite {
    public final PooledMoveModifier tweener;
    public final GameScene8 owner;
    public final AlphaFadeModifier pulser;
    public final float speed;

    public MagazineSprite2(GameScene8 owner, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, 120, 64.8f, owner.activity.magazineRegion, vertexBufferManager);
        this.owner = owner;
        this.speed = 0.15f;

        setZIndex(9);setCullingEnabled(true);
        setScaleCenter(getWidth()/2, getHeight()/2);
        setRotationCenter(getWidth()/2, getHeight()/2);

        this.tweener = new PooledMoveModifier(this, owner, 12);
        this.pulser = new AlphaFadeModifier(this, owner, 4);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
