/*
 * A 120 by 64.8 sprite for a GameScene9, drawn at z index 9 with culling on and pivoting at its
 * centre (60, 32.4). It owns a pooled move tweener of kind 4 and an alpha fade of kind 1, both
 * bound to itself and the scene, plus a speed of 0.15. reset undoes the pool's recycle step.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Pooled sprite drawn with the activity's magazine region.
public final class SlideSprite extends Sprite {

    public final PooledMoveModifier tweener;
    public final GameScene9 owner;
    public final AlphaFadeModifier pulser;
    public final float speed;

    public SlideSprite(GameScene9 owner, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, 120, 64.8f, owner.activity.magazineRegion, vertexBufferManager);
        this.owner = owner;
        this.speed = 0.15f;

        setZIndex(9);setCullingEnabled(true);
        setScaleCenter(getWidth()/2, getHeight()/2);
        setRotationCenter(getWidth()/2, getHeight()/2);

        this.tweener = new PooledMoveModifier(this, owner, 4);
        this.pulser = new AlphaFadeModifier(this, owner, 1);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
