/*
 * Sprite of size 15 by 48.105 drawn from the scene's handRegion, at z-index 15 with culling on,
 * carrying its own PooledMoveModifier built with code 8; reset turns updates and visibility back
 * on.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CartridgeSprite extends Sprite {

    public final LevelScene owner;
    public final PooledMoveModifier child;
    public final float scale;

    public CartridgeSprite(LevelScene scene, VertexBufferObjectManager vbo) {
        super(0.0F, 0.0F, 15.0F, 48.105F, scene.handRegion, vbo);
        owner = scene;
        scale = 0.15F;
        setZIndex(15);
        setCullingEnabled(true);
        // Both pivots sit at the sprite's centre, (7.5, 24.0525) for this size, so scaling and
        // turning keep it in place.
        setScaleCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        setRotationCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        child = new PooledMoveModifier(this, scene, 8);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
