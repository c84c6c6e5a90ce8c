/*
 * Opens one GameScene3 image from the pistol_1 asset folder, chosen by the constructor index: 0
 * trigger1, 1 zatvor, 2 the empty bullet, and any other index the help image. An index outside 0
 * to 2 never fails; it always yields the help image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Pistol1HudAssetOpener implements IInputStreamOpener {

    public final int index;
    public final GameScene3 owner;

    public Pistol1HudAssetOpener(GameScene3 scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("pistol_1/pistol_1_trigger1.png");
            case 1:
                return owner.activity.getAssets().open("pistol_1/pistol_1_zatvor.png");
            case 2:
                return owner.activity.getAssets().open("pistol_1/pistol_1_emptybullet.png");
            default:
                return owner.activity.getAssets().open("pistol_1/pistol_1_help.png");
        }
    }
}
