/*
 * GenericPool that builds, hands out and recycles sprites for a GameScene11 layer. Kind 0 makes
 * BulletSprite4, kind 1 makes RadarSprite and any other value makes CasingSprite3. A new item is
 * attached to the layer once, when it is allocated. Recycling only hides an item and stops its
 * updates, and obtaining one calls its reset. Items therefore stay children of the layer for as
 * long as the pool uses them.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Общий пул спрайтов сцены; вид элементов задаётся параметром kind.
 */
public final class ItemPool extends GenericPool {
    public final int kind;
    public final GameScene11 layer;

    public ItemPool(final GameScene11 layer, final TextureRegion textureRegion, final int kind) {
        this.kind = kind;

        // Every kind rejects a null region with an IllegalArgumentException.
        switch (kind) {
            case 1:
                this.layer = layer;

                if (textureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }

                break;

            case 2:
                this.layer = layer;

                if (textureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }

                break;

            default:
                this.layer = layer;

                if (textureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        final GameScene11 holder;

        switch (this.kind) {
            case 0:
                // Attaching and then sorting puts the bullet at its z-index 0 among the layer's
                // children.
                final BulletSprite4 bullet = new BulletSprite4(holder = this.layer, holder.vboManager);
                final Entity layer = holder;
                layer.attachChild(bullet);
                layer.sortChildren();
                return bullet;

            case 1:
                // The radar is attached without re-sorting the layer.
                final RadarSprite radar = new RadarSprite(holder = this.layer, holder.vboManager);
                holder.attachChild(radar);
                return radar;

            default:
                // Any kind other than 0 and 1 allocates a casing, which is attached and sorted
                // like the bullet.
                final CasingSprite3 casing = new CasingSprite3(holder = this.layer, holder.vboManager);
                final Entity casingLayer = holder;
                casingLayer.attachChild(casing);
                casingLayer.sortChildren();
                return casing;
        }
    }

    @Override
    public final void onHandleObtainItem(final Object obtainedItem) {
        switch (this.kind) {
            case 0:
                ((BulletSprite4) obtainedItem).reset();
                return;

            case 1:
                ((RadarSprite) obtainedItem).reset();
                return;

            default:
                ((CasingSprite3) obtainedItem).reset();
        }
    }

    @Override
    public final void onHandleRecycleItem(final Object recycledItem) {
        Entity entity;

        switch (this.kind) {
            case 0:
                entity = (BulletSprite4) recycledItem;
                entity.setIgnoreUpdate(true);
                entity.setVisible(false);
                return;

            case 1:
                entity = (RadarSprite) recycledItem;
                entity.setIgnoreUpdate(true);
                entity.setVisible(false);
                return;

            default:
                entity = (CasingSprite3) recycledItem;
                entity.setIgnoreUpdate(true);
                entity.setVisible(false);
        }
    }
}
