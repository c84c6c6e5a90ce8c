/*
 * Opens one image from the app's assets as a stream, picked by a fixed index given at construction
 * and read through the owner scene's activity, so a loader holding this opener can fetch that
 * image when it needs it.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener6 implements IInputStreamOpener {
    public final int index;
    public final GameScene owner;

    public AssetStreamOpener6(GameScene gs, int i) {
        this.index = i;
        this.owner = gs;
    }

    @Override
    public final InputStream open() throws IOException {
        // Indexes 0 to 3 map to images in the mg_2 folder; any other index, negative ones
        // included, falls back to the bullet image in gfx.
        switch (this.index) {
            case 0:
                return this.owner.activity.getAssets().open("mg_2/m16_magazine.png");
            case 1:
                return this.owner.activity.getAssets().open("mg_2/m16_trigger1.png");
            case 2:
                return this.owner.activity.getAssets().open("mg_2/m16_zatvor.png");
            case 3:
                return this.owner.activity.getAssets().open("mg_2/m16_help.png");
            default:
                return this.owner.activity.getAssets().open("gfx/bullet1.png");
        }
    }
}
