/*
 * Opens one image asset as a stream through the owning scene's activity, picking one of five paths
 * from the index fixed at construction; each call to open() asks the asset manager again.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener5 implements IInputStreamOpener {
    public final int assetIndex;
    public final GameScene owner;

    public AssetStreamOpener5(GameScene scene, final int index) {
        this.assetIndex = index;
        this.owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (assetIndex) {
            case 0:
                return owner.activity.getAssets().open("mg_2/m16_body.png");
            case 1:
                return owner.activity.getAssets().open("mg_2/m16_trigger2.png");
            case 2:
                return owner.activity.getAssets().open("mg_2/m16_back.png");
            case 3:
                return owner.activity.getAssets().open("mg_2/m16_zatvor2.png");
            // Any index other than 0 to 3, negatives included, falls through to the bullet image,
            // so the index alone never makes open() fail.
            default:
                return owner.activity.getAssets().open("gfx/emptybullet1.png");
        }
    }
}
