/*
 * Object pool for a LevelScene that hands out one of three sprite types by a fixed mode: 0 gives
 * tracers, 1 gives PoolSprite, and any other value gives cartridges. A new sprite is made only
 * when the pool has none free, and is attached to the scene at that point; recycling then hides it
 * and stops its updates, and obtaining it again calls its reset to show it. The mode must stay the
 * same for the pool's life, because all three hooks cast items by it.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool5 extends GenericPool {
    public final int mode;
    public final LevelScene owner;

    public SpritePool5(LevelScene ls, TextureRegion region, int i) {
        super();
        this.mode = i;
        this.owner = ls;
        // The region is only checked here; a null one fails construction with
        // IllegalArgumentException.
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        switch (this.mode) {
            case 0:
                LevelScene ls = this.owner;
                TracerSprite tracerSprite = new TracerSprite(ls, ls.vertexBufferManager);
                // Attached once, at allocation; the pool never detaches it, so a recycled sprite
                // stays in the scene graph, only hidden.
                ls.attachChild(tracerSprite);
                return tracerSprite;
            case 1:
                LevelScene ls2 = this.owner;
                PoolSprite poolSprite = new PoolSprite(ls2, ls2.vertexBufferManager);
                ls2.attachChild(poolSprite);
                return poolSprite;
            default:
                LevelScene ls3 = this.owner;
                CartridgeSprite cartridgeSprite = new CartridgeSprite(ls3, ls3.vertexBufferManager);
                ls3.attachChild(cartridgeSprite);
                return cartridgeSprite;
        }
    }

    @Override
    public final void onHandleObtainItem(Object PoolItem) {
        switch (this.mode) {
            case 0:
                ((TracerSprite) PoolItem).reset();
                return;
            case 1:
                ((PoolSprite) PoolItem).reset();
                return;
            default:
                ((CartridgeSprite) PoolItem).reset();
                return;
        }
    }

    @Override
    public final void onHandleRecycleItem(Object PoolItem) {
        switch (this.mode) {
            case 0:
                TracerSprite ac = (TracerSprite) PoolItem;
                // Ignoring updates stops any modifiers on the sprite from running while it waits
                // in the pool.
                ac.setIgnoreUpdate(true);
                ac.setVisible(false);
                return;
            case 1:
                PoolSprite as = (PoolSprite) PoolItem;
                as.setIgnoreUpdate(true);
                as.setVisible(false);
                return;
            default:
                CartridgeSprite is = (CartridgeSprite) PoolItem;
                is.setIgnoreUpdate(true);
                is.setVisible(false);
                return;
        }
    }
}
