/*
 * Opens one LevelScene image chosen by the constructor index: 0 gives 9/body2.png, 1 gives
 * 9/trigger2.png, and every other index gives the sg_1 empty-bullet image, each as a new stream
 * from the activity's AssetManager.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class NinePistolSmallAssetOpener implements IInputStreamOpener {

    public final int index;
    public final LevelScene owner;

    public NinePistolSmallAssetOpener(LevelScene scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("9/body2.png");
            case 1:
                return owner.activity.getAssets().open("9/trigger2.png");
            default:
                return owner.activity.getAssets().open("sg_1/emptybullet.png");
        }
    }
}
