/*
 * Opens one GameScene2 image by the constructor index: 0, 1 and 2 give body, trigger2 and magazine
 * from pistol_2. Any other index gives the bullet image from the pistol_1 folder, so both pistols
 * share that file.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Pistol2AssetOpener implements IInputStreamOpener {

    public final int index;
    public final GameScene2 owner;

    public Pistol2AssetOpener(GameScene2 scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("pistol_2/body.png");
            case 1:
                return owner.activity.getAssets().open("pistol_2/trigger2.png");
            case 2:
                return owner.activity.getAssets().open("pistol_2/magazine.png");
            default:
                return owner.activity.getAssets().open("pistol_1/pistol_1_bullet.png");
        }
    }
}
