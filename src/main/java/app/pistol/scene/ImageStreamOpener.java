/*
 * Opens one PNG from the activity's assets under folder 16, chosen by index: 0 handle, 1 pin, 2
 * smoke, 3 flashlight, and 4 or any other value help. Each call opens a new stream, so the same
 * opener can supply the image again whenever a texture is loaded.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class ImageStreamOpener implements IInputStreamOpener {
    public final int index;
    public final GameScene6 owner;

    public ImageStreamOpener(GameScene6 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.gameActivity.getAssets().open("16/handle.png");
            case 1:
                return owner.gameActivity.getAssets().open("16/pin.png");
            case 2:
                return owner.gameActivity.getAssets().open("16/smoke.png");
            case 3:
                return owner.gameActivity.getAssets().open("16/flashlight.png");
            default:
                return owner.gameActivity.getAssets().open("16/help.png");
        }
    }
}
