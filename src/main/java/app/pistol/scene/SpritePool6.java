/*
 * Object pool for a MenuScene that builds, hands out and takes back one of three sprite kinds
 * chosen by type: 0 ShellSprite5, 1 GunBodySprite, and any other value IndicatorSprite. A new item
 * is attached to the scene when allocated, and nothing here detaches it. Obtaining an item calls
 * its reset, which makes it visible and updating; recycling hides it and stops its updates. The
 * pool is reused this way instead of adding and removing children.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool6 extends GenericPool {

    public final int type;
    public final MenuScene owner;

    public SpritePool6(MenuScene scene, TextureRegion region, int poolType) {
        this.type = poolType;
        owner = scene;
        // The region is only checked for null and is not stored; the sprites take their regions
        // from the scene.
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    public final Object onAllocatePoolItem() {
        switch (type) {
            case 0:
                MenuScene menuScene = this.owner;
                ShellSprite5 obj = new ShellSprite5(menuScene, menuScene.vertexBufferManager);
                menuScene.attachChild(obj);
                return obj;
            case 1:
                MenuScene menuScene2 = this.owner;
                GunBodySprite obj2 = new GunBodySprite(menuScene2, menuScene2.vertexBufferManager);
                menuScene2.attachChild(obj2);
                return obj2;
            default:
                MenuScene menuScene3 = this.owner;
                IndicatorSprite obj3 = new IndicatorSprite(menuScene3, menuScene3.vertexBufferManager);
                Entity entity = menuScene3;
                entity.attachChild(obj3);
                // Only indicator sprites trigger sortChildren, so their z-index takes effect at
                // once; the other two kinds are attached without sorting.
                entity.sortChildren();
                return obj3;
        }
    }

    @Override
    public final void onHandleObtainItem(Object obj) {
        // The cast follows type, so an object of another class would fail with ClassCastException.
        switch (type) {
            case 0:
                ((ShellSprite5) obj).reset();
                return;
            case 1:
                ((GunBodySprite) obj).reset();
                return;
            default:
                ((IndicatorSprite) obj).reset();
                return;
        }
    }

    @Override
    public final void onHandleRecycleItem(Object obj) {
        switch (type) {
            case 0:
                ShellSprite5 sprite = (ShellSprite5) obj;
                // The item is hidden and frozen but stays attached, so the next obtain reuses it
                // in place; the sprite's reset undoes both steps.
                sprite.setIgnoreUpdate(true);
                sprite.setVisible(false);
                return;
            case 1:
                GunBodySprite sprite2 = (GunBodySprite) obj;
                sprite2.setIgnoreUpdate(true);
                sprite2.setVisible(false);
                return;
            default:
                IndicatorSprite sprite3 = (IndicatorSprite) obj;
                sprite3.setIgnoreUpdate(true);
                sprite3.setVisible(false);
                return;
        }
    }
}
