/*
 * Opens one GameScene2 image by the constructor index: 0 and 1 give trigger1 and zatvor from
 * pistol_2. Index 2 gives the empty-bullet image and any other index the help image, both taken
 * from the pistol_1 folder.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Pistol2TriggerAssetOpener implements IInputStreamOpener {

    public final int index;
    public final GameScene2 owner;

    public Pistol2TriggerAssetOpener(GameScene2 scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("pistol_2/trigger1.png");
            case 1:
                return owner.activity.getAssets().open("pistol_2/zatvor.png");
            case 2:
                return owner.activity.getAssets().open("pistol_1/pistol_1_emptybullet.png");
            default:
                return owner.activity.getAssets().open("pistol_1/pistol_1_help.png");
        }
    }
}
