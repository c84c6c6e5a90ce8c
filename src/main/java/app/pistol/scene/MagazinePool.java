/*
 * GenericPool that hands out sprites for a GameScene8: kind 0 yields MagazineSprite2 and any other
 * kind yields HammerSprite3. Each new item is attached to the scene as soon as it is allocated, so
 * it remains in the scene graph while idle. Recycling only stops its updates and hides it, and
 * obtaining calls its reset to make it update and draw again. Obtain and recycle cast by the same
 * kind, so each item must come back to the pool that made it.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class MagazinePool extends GenericPool {
    public final int kind;
    public final GameScene8 owner;
    public MagazinePool(GameScene8 owner, TextureRegion textureRegion, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        // A null region throws IllegalArgumentException when the pool is built.
        if(textureRegion == null)
            throw new IllegalArgumentException("The texture region must not be NULL");
    }

    @Override
    public final Object onAllocatePoolItem() {
        return switch (kind) {
            case 0 -> {
                final MagazineSprite2 item = new MagazineSprite2(owner, owner.vertexBufferManager);
                owner.attachChild(item);
                yield item;
            }
            default -> {
                final HammerSprite3 item = new HammerSprite3(owner, owner.vertexBufferManager);
                owner.attachChild(item);
                // Only this branch re-sorts, so the new sprite's z index 9 takes effect among the
                // children already attached.
                owner.sortChildren();
                yield item;
            }
        };
    }

    @Override
    public final void onHandleObtainItem(Object pItem) {
        switch (kind){
            case 0 -> ((MagazineSprite2)pItem).reset();
            default -> ((HammerSprite3)pItem).reset();
        }
    }

    @Override
    public final void onHandleRecycleItem(Object pItem) {
        switch (kind){
            case 0 -> {
                final MagazineSprite2 item = (MagazineSprite2)pItem;
                item.setIgnoreUpdate(true);
                item.setVisible(false);
            }
            default -> {
                final HammerSprite3 item = (HammerSprite3)pItem;
                item.setIgnoreUpdate(true);
                item.setVisible(false);
            }
        }
    }
}
