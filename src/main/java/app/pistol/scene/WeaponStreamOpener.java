/*
 * Maps an index to a PNG asset and opens it through the owner activity's AssetManager, as the
 * image source for a bitmap texture. Indices 0 to 3 open body, trigger1, zatvor and help from
 * folder "11", and each call returns a new stream.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class WeaponStreamOpener implements IInputStreamOpener {
    public final GameScene9 owner;
    public final int index;

    public WeaponStreamOpener(final GameScene9 owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final InputStream open()
            throws IOException {
        switch (index) {

            case 0:
                return owner.activity.getAssets()
                        .open("11/body.png");
            case 1:
                return owner.activity.getAssets()
                        .open("11/trigger1.png");
            case 2:
                return owner.activity.getAssets()
                        .open("11/zatvor.png");

            case 3:
                return owner.activity.getAssets()
                        .open("11/help.png");

            // Every other index, negative ones too, opens bullet.png from folder "8" instead of
            // "11".
            default:
                return owner.activity.getAssets()
                        .open("8/bullet.png");

        }
    }
}
