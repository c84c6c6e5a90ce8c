/*
 * Maps an index to one PNG in the "14" asset folder and opens it through the owner activity's
 * AssetManager, so a BitmapTexture built with this opener reads that image. Each call opens a new
 * stream.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class ClipStreamOpener implements IInputStreamOpener {
    public final GameScene8 owner;
    public final int index;

    public ClipStreamOpener(final GameScene8 owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final InputStream open()
            throws IOException {
        // Index 0 gives body, 1 zatvor, 2 emptybullet and 3 zatvorbackbody; the order of the cases
        // in the source has no effect.
        switch (index) {

            case 0:
                return owner.activity.getAssets()
                        .open("14/body.png");
            case 2:
                return owner.activity.getAssets()
                        .open("14/emptybullet.png");
            case 1:
                return owner.activity.getAssets()
                        .open("14/zatvor.png");

            case 3:
                return owner.activity.getAssets()
                        .open("14/zatvorbackbody.png");

            // Any other value, negative ones included, falls back to magazine.png.
            default:
                return owner.activity.getAssets()
                        .open("14/magazine.png");

        }
    }
}
