/*
 * Opens one LevelScene image from the activity's assets, chosen by the index fixed at
 * construction: 0 gives 9/body.png, 1 trigger1, 2 zatvor, and any other index the sg_1
 * empty-bullet image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class NinePistolAssetOpener implements IInputStreamOpener {

    public final int index;
    public final LevelScene owner;

    public NinePistolAssetOpener(LevelScene scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        // Negative or larger indexes fall to the default branch instead of failing; a missing file
        // surfaces as the IOException from open.
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("9/body.png");
            case 1:
                return owner.activity.getAssets().open("9/trigger1.png");
            case 2:
                return owner.activity.getAssets().open("9/zatvor.png");
            default:
                return owner.activity.getAssets().open("sg_1/emptybullet.png");
        }
    }
}
