/*
 * Supplies input streams for textures by opening a file from the GameScene10 activity's assets,
 * chosen by the index given at construction.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class MgAssetOpener implements IInputStreamOpener {
    public final int index;
    public final GameScene10 owner;


    public MgAssetOpener(GameScene10 gameScene10, int index) {
        this.index = index;
        this.owner = gameScene10;
    }

    @Override
    public final InputStream open() throws IOException {
        // Indices 0 to 3 select the body, trigger1, zatvor and help images under mg_1. Any other
        // index opens gfx/bullet1.png. Each call opens a new stream, which the caller must close.
        switch (this.index) {
            case 0:
                return owner.activity.getAssets().open("mg_1/body.png");
            case 1:
                return owner.activity.getAssets().open("mg_1/trigger1.png");
            case 2:
                return owner.activity.getAssets().open("mg_1/zatvor.png");
            case 3:
                return owner.activity.getAssets().open("mg_1/help.png");
            default:
                return owner.activity.getAssets().open("gfx/bullet1.png");
        }
    }
}
