/*
 * Pools bullet sprites for a GameScene7: kind 0 yields BulletSprite and any other kind yields
 * BulletSprite2. New items are attached to the scene when created and stay attached. Recycling
 * only hides them and stops their updates, and handing one out again calls its reset to undo that.
 * The texture region is checked for null but not kept.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool3 extends GenericPool {
    public final GameScene7 owner;
    public final int kind;

    public SpritePool3(final GameScene7 owner,
                       final TextureRegion textureRegion, int int1) {
        super();
        kind = int1;
        this.owner = owner;
        if (textureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        switch (kind) {
            // Kind 0 attaches without sorting, so BulletSprite's z-index 9 takes effect only at
            // the scene's next sortChildren. Other kinds sort at once, which re-sorts all the
            // scene's children for each new item.
            case 0:

                final BulletSprite newGameObject = new BulletSprite(owner, owner.vertexManager);
                owner.attachChild(newGameObject);

                return newGameObject;

            default:

                final BulletSprite2 newGameObject1 = new BulletSprite2(owner, owner.vertexManager);
                Entity layer = owner;
                layer.attachChild(newGameObject1);
                layer.sortChildren();

                return newGameObject1;
        }
    }

    @Override
    public final void onHandleObtainItem(final Object pItem) {

        // The cast follows kind, so an item of the other kind's class throws ClassCastException.
        switch (kind) {

            case 0:
                ((BulletSprite) pItem).reset();
                break;
            default:
                ((BulletSprite2) pItem).reset();
                break;
        }
    }

    @Override
    public final void onHandleRecycleItem(final Object e) {

        switch (kind) {
            case 0: {
                // The sprite stays a child of the scene while pooled; it is only invisible and
                // frozen.
                final Entity bullet = (BulletSprite) e;
                bullet.setIgnoreUpdate(true);
                bullet.setVisible(false);
                break;
            }
            default: {
                final Entity bullet = (BulletSprite2) e;
                bullet.setIgnoreUpdate(true);
                bullet.setVisible(false);
                break;
            }
        }

    }
}
