/*
 * Opens one of four PNG images under asset folder 8 as the stream for a bitmap texture, picked by
 * the index fixed at construction; each open() call asks the activity's asset manager for a new
 * stream.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener3 implements IInputStreamOpener {
    public final int index;
    public final PistolScene owner;

    public AssetStreamOpener3(PistolScene pistolScene, int i) {
        this.index = i;
        this.owner = pistolScene;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (this.index) {
            case 0:
                return this.owner.activity.getAssets().open("8/predohranitel.png");
            case 1:
                return this.owner.activity.getAssets().open("8/bullet.png");
            case 2:
                return this.owner.activity.getAssets().open("8/chamber.png");
            // Any index other than 0, 1 or 2 opens chamberbullet.png.
            default:
                return this.owner.activity.getAssets().open("8/chamberbullet.png");
        }
    }
}
