/*
 * Opens one of MenuScene's images from the activity's assets, chosen by an index fixed at
 * construction. A texture can call open again whenever it has to reload the image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** MenuScene's second image set ("15/"), paired with TextureStreamOpener3. */
public final class MenuAltTextureOpener implements IInputStreamOpener {
    public final int index;
    public final MenuScene scene;

    public MenuAltTextureOpener(final MenuScene scene, final int index) {
        this.index = index;
        this.scene = scene;
    }

    @Override
    public InputStream open() throws IOException {
        // Indices 0, 1 and 2 select the 15/ images; any other index, negative ones included, falls
        // back to gfx/bullet1.png.
        switch (index) {
            case 0:
                // An IOException from a missing asset passes straight to the caller.
                return scene.activity.getAssets().open("15/magazine.png");
            case 1:
                return scene.activity.getAssets().open("15/trigger1.png");
            case 2:
                return scene.activity.getAssets().open("15/help.png");
            default:
                return scene.activity.getAssets().open("gfx/bullet1.png");
        }
    }
}
