/*
 * Pre-creates and reuses sprites for a LevelScene, choosing the sprite type from kind. Each new
 * item is attached to the scene once at allocation; obtaining an item calls its own reset, and
 * recycling only hides it and stops its updates. Pooled items therefore stay children of the scene
 * and are never reattached.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

//
//Custom pool of entities (pre-created objects)
//
public final class EntityPool extends GenericPool {
    
    /**
     * 0 builds IndicatorSprite2, 1 PopupSprite, any other value GunPartSprite; every switch below must
     * keep this mapping or its casts fail.
     */
    public final int kind;
    public final LevelScene owner;

    public EntityPool(final LevelScene owner, final TextureRegion pTextureRegion, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;

        // The region is only checked for null and is not stored; a null region aborts construction
        // after the fields are already set.
        if(pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    public Object onAllocatePoolItem() {
        Entity entity = null;
        switch (kind) {
        case 0:
            entity = new IndicatorSprite2(owner, owner.vertexBufferManager);
            owner.attachChild(entity);
            return entity;
        case 1:
            entity = new PopupSprite(owner, owner.vertexBufferManager);
            owner.attachChild(entity);
            return entity;
        default:
            entity = new GunPartSprite(owner, owner.vertexBufferManager);
            owner.attachChild(entity);
            return entity;
        }
    }

    @Override
    public void onHandleObtainItem(final Object pItem) {
        switch (kind) {
        case 0:
            ((IndicatorSprite2)pItem).reset();
            return;
        case 1:
            ((PopupSprite)pItem).reset();
            return;
        default:
            ((GunPartSprite)pItem).reset();
            return;
        }
    }

    @Override
    public void onHandleRecycleItem(final Object pItem) {
        Entity entity = null;
        switch (kind) {
        case 0:
            entity = (IndicatorSprite2)pItem;
            // Hiding plus ignoring updates takes the item out of drawing and the update pass while
            // it stays attached, which is why obtaining must reset it before use.
            entity.setIgnoreUpdate(true);
            entity.setVisible(false);
            return;
        case 1:
            entity = (PopupSprite)pItem;
            entity.setIgnoreUpdate(true);
            entity.setVisible(false);
            return;
        default:
            entity = (GunPartSprite)pItem;
            entity.setIgnoreUpdate(true);
            entity.setVisible(false);
            return;
        }
    }
}
