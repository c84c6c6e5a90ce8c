/*
 * Supplies AndEngine with an input stream for one PNG from the app's assets, picked by a mode
 * fixed at construction. Modes 0 to 2 open the body, trigger and help images, and any other value
 * opens the chamber image. Each call opens a new stream, and a missing asset surfaces as
 * IOException.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

// Opens one of the scene's PNG assets, chosen by mode.
public final class AssetStreamOpener2 implements IInputStreamOpener {
    public final int mode;
    public final PistolScene owner;

    public AssetStreamOpener2(PistolScene owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (mode) {
            case 0:
                return owner.activity.getAssets().open("8/body.png");
            case 1:
                return owner.activity.getAssets().open("8/trigger.png");
            case 2:
                return owner.activity.getAssets().open("8/help.png");
            default:
                return owner.activity.getAssets().open("8/chamber3.png");
        }
    }
}
