/*
 * Pool for a GameScene9 whose kind picks the sprite class: 0 is ShellSprite3, 1 is SlideSprite and
 * any other value is ShellSprite4. Each allocation attaches the new sprite to the scene at once,
 * so items stay children while idle. Recycling only stops updates and hides them, and obtaining
 * calls the sprite's reset to reverse that. Obtain and recycle cast by kind, so every item given
 * back must be the class this pool allocates, or the cast throws ClassCastException.
 */
package app.pistol.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

// One pool per pooled sprite class, selected by kind.
public final class ShellPool extends GenericPool {
    public final int kind;
    public final GameScene9 owner;
    public ShellPool(GameScene9 owner, TextureRegion textureRegion, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        // A null region throws IllegalArgumentException while the pool is built.
        if(textureRegion == null)
            throw new IllegalArgumentException("The texture region must not be NULL");
    }

    @Override
    public final Object onAllocatePoolItem() {
        return switch (kind) {
            case 0 -> {
                final ShellSprite3 item = new ShellSprite3(owner, owner.vertexBufferManager);
                owner.attachChild(item);
                // Only kind 0 re-sorts after attaching, so a new ShellSprite3 at z index 0 is
                // ordered among the existing children.
                owner.sortChildren();
                yield item;
            }
            case 1 -> {
                final SlideSprite item = new SlideSprite(owner, owner.vertexBufferManager);
                owner.attachChild(item);
                yield item;
            }
            default -> {
                final ShellSprite4 item = new ShellSprite4(owner, owner.vertexBufferManager);
                owner.attachChild(item);
                yield item;
            }
        };
    }

    @Override
    public final void onHandleObtainItem(Object pItem) {
        switch (kind){
            case 0 -> ((ShellSprite3)pItem).reset();
            case 1 -> ((SlideSprite)pItem).reset();
            default -> ((ShellSprite4)pItem).reset();
        }
    }

    @Override
    public final void onHandleRecycleItem(Object pItem) {
        switch (kind){
            case 0 -> {
                final ShellSprite3 item = (ShellSprite3)pItem;
                item.setIgnoreUpdate(true);
                item.setVisible(false);
            }
            case 1 -> {
                final SlideSprite item = (SlideSprite)pItem;
                item.setIgnoreUpdate(true);
                item.setVisible(false);
            }
            default -> {
                final ShellSprite4 item = (ShellSprite4)pItem;
                item.setIgnoreUpdate(true);
                item.setVisible(false);
            }
        }
    }
}
