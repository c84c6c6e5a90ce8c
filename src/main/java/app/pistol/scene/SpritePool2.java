/*
 * A GenericPool for GameScene4 that builds, hands out and takes back one kind of sprite, chosen by
 * the type fixed at construction: 0 gives BarrelSprite, 1 gives ClipSprite, and any other value
 * gives HammerSprite2. Each new item is attached to the scene once, when it is created. Obtaining
 * calls the sprite's reset, and recycling sets ignore-update and hides it, so pooled sprites are
 * switched off and on while staying children of the scene.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool2 extends GenericPool {

    public final int poolType;
    public final GameScene4 scene;



    public SpritePool2(final GameScene4 scene0, final TextureRegion pTextureRegion, final int type) {
        // Every branch keeps the scene and throws IllegalArgumentException for a null
        // pTextureRegion, so a pool cannot be built without a region. The region itself is not
        // stored, since each sprite takes its texture from the scene or its activity.
        poolType = type;
        switch (poolType) {
            case 1:
                scene = scene0;
                if (pTextureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }
                break;
            case 2:
                scene = scene0;
                if (pTextureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }
                break;
            default:
                scene = scene0;
                if (pTextureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
                }
                break;
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        // Example: type 0 builds a BarrelSprite, while type 2, or any value other than 0 and 1,
        // builds a HammerSprite2.
        switch (poolType) {
            case 0: {
                final BarrelSprite barrel = new BarrelSprite(scene, scene.vboManager);
                // Attaching only at allocation means a recycled item is reused in place and never
                // attached a second time.
                scene.attachChild(barrel);
                return barrel;
            }
            case 1: {
                final ClipSprite clip = new ClipSprite(scene, scene.vboManager);
                scene.attachChild(clip);
                return clip;
            }
            default: {
                final HammerSprite2 hammer = new HammerSprite2(scene, scene.vboManager);
                scene.attachChild(hammer);
                return hammer;
            }
        }
    }

    @Override
    public final void onHandleObtainItem(final Object o) {
        // The casts hold because poolType is final, so every item this pool obtains came from the
        // matching branch of onAllocatePoolItem.
        switch (poolType) {
            case 0: {
                ((BarrelSprite) o).reset();
                break;
            }
            case 1: {
                ((ClipSprite) o).reset();
                break;
            }
            default: {
                ((HammerSprite2) o).reset();
                break;
            }
        }
    }

    @Override
    public final void onHandleRecycleItem(final Object o) {
        // Recycling only freezes and hides the sprite; it stays attached to the scene, ready for
        // the next obtain.
        switch (poolType) {
            case 0: {
                final Entity barrel = (BarrelSprite) o;
                barrel.setIgnoreUpdate(true);
                barrel.setVisible(false);
                break;
            }
            case 1: {
                final Entity clip = (ClipSprite) o;
                clip.setIgnoreUpdate(true);
                clip.setVisible(false);
                break;
            }
            default: {
                final Entity hammer = (HammerSprite2) o;
                hammer.setIgnoreUpdate(true);
                hammer.setVisible(false);
                break;
            }
        }
    }

}
