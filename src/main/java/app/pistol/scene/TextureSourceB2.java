/*
 * Opens one of LevelScene's level-0 images from the activity's assets, chosen by an index fixed at
 * construction, for a texture to read.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Second image set of LevelScene level 0 ("12/"), paired with AssetStreamOpener4. */
public final class TextureSourceB2 implements IInputStreamOpener {
    public final int index;
    public final LevelScene owner;

    public TextureSourceB2(LevelScene scene, int idx) {
        this.index = idx;
        owner = scene;
    }

    @Override
    public final InputStream open() throws IOException {
        // 0 selects the body image and 1 the trigger image from 12/. Every other index gets
        // sg_1/emptybullet.png.
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("12/body2.png");
            case 1:
                return owner.activity.getAssets().open("12/trigger2.png");
            default:
                return owner.activity.getAssets().open("sg_1/emptybullet.png");
        }
    }
}
