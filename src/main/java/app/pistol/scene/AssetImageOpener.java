/*
 * Opens one PNG from the app's assets, chosen by an index fixed at construction, so an AndEngine
 * texture can fetch the image through IInputStreamOpener whenever it needs the bytes.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetImageOpener implements IInputStreamOpener {
    /**
     * Chooses which asset open() returns; it never changes after construction.
     */
    public final int index;
    public final GameScene10 scene;

    public AssetImageOpener(GameScene10 mActivity, int i) {
        index = i;
        scene = mActivity;
    }

    @Override
    public InputStream open() throws IOException {
        // Indices 0, 1 and 2 map to the three mg_1 images, and any other value, negative ones
        // included, falls back to gfx/emptybullet1.png.
        switch (index) {
            case 0: return scene.activity.getAssets().open("mg_1/back.png");
            case 1: return scene.activity.getAssets().open("mg_1/trigger2.png");
            case 2: return scene.activity.getAssets().open("mg_1/magazine.png");
            default: return scene.activity.getAssets().open("gfx/emptybullet1.png");
        }
    }
}
