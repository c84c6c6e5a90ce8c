/*
 * Hands out reusable effect sprites for one ShootScene, one pool per kind: shells, explosions or
 * magazines. A new item is built only when the pool is empty; it takes its region and buffer
 * manager from the owner and is attached to owner.selfScene. Obtaining an item calls the sprite's
 * reset, which turns updates and visibility back on. Recycling turns both off again, so a pooled
 * sprite stays in the scene but is neither updated nor drawn.
 */
package app.game.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class EffectPool extends GenericPool
{
    // 0: shells, 1: explosions, anything else: magazines
    public final int kind;
    public final ShootScene owner;

    /**
     * The texture region is only checked for null here. The sprites this pool creates take their
     * regions from the owner.
     */
    public EffectPool(ShootScene owner, TextureRegion pTextureRegion, int i_) {
        super();
        this.kind = i_;
        this.owner = owner;

        if(pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        // Kind 2 and default share one branch, so any kind other than 0 or 1, such as 7 or -1,
        // produces magazines.
        switch (kind) {
        case 0:
            final ShellSprite shell = new ShellSprite(owner, owner.vertexBufferManager);
            // Each new item is attached to owner.selfScene once. Recycled items stay attached and are
            // only hidden.
            owner.selfScene.attachChild(shell);
            // Shells use z-index 0, so sorting the children by z-index puts a new shell behind the
            // sprites with higher z-indexes. The other two kinds do not re-sort here.
            owner.selfScene.sortChildren();
            return shell;

        case 1:
            final ExplosionSprite exp = new ExplosionSprite(owner, owner.vertexBufferManager);
            owner.selfScene.attachChild(exp);
            return exp;
        case 2:
        default:
            final MagazineSprite magazine = new MagazineSprite(owner, owner.vertexBufferManager);
            owner.selfScene.attachChild(magazine);
            return magazine;
        }
    }

    @Override
    public final void onHandleObtainItem(final Object pItem) {
        switch (kind) {
        case 0:
            ((ShellSprite) pItem).reset();
            break;
        case 1:
            ((ExplosionSprite) pItem).reset();
            break;
        case 2:
        default:
            ((MagazineSprite) pItem).reset();
            break;
        }
    }

    @Override
    public final void onHandleRecycleItem(final Object item) {
        // Items are only hidden and frozen here, not detached, so onHandleObtainItem can bring
        // them back with reset alone.
        switch (kind) {
        case 0:
            ShellSprite exp2 = (ShellSprite) item;
            exp2.setIgnoreUpdate(true);
            exp2.setVisible(false);
            break;

        case 1:
            ExplosionSprite exp = (ExplosionSprite) item;
            exp.setIgnoreUpdate(true);
            exp.setVisible(false);
            break;

        case 2:
        default:
            MagazineSprite mag = (MagazineSprite) item;
            mag.setIgnoreUpdate(true);
            mag.setVisible(false);
        }
    }
}
