/*
 * Opens one GameScene3 image from the pistol_1 asset folder, chosen by the index fixed at
 * construction: 0 the body, 1 trigger2, 2 the magazine, and any other index the bullet image. Each
 * call to open returns a new stream from the activity's AssetManager.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Pistol1AssetOpener implements IInputStreamOpener {

    public final int index;
    public final GameScene3 owner;

    public Pistol1AssetOpener(GameScene3 scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("pistol_1/pistol_1_body.png");
            case 1:
                return owner.activity.getAssets().open("pistol_1/pistol_1_trigger2.png");
            case 2:
                return owner.activity.getAssets().open("pistol_1/pistol_1_magazine.png");
            default:
                return owner.activity.getAssets().open("pistol_1/pistol_1_bullet.png");
        }
    }
}
