/*
 * Opens one PNG from the activity's assets as the stream for a bitmap texture, chosen by the index
 * given at construction.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class EffectImageOpener implements IInputStreamOpener {

    public final int inx;
    public final GameLevel scene;

    public EffectImageOpener(final GameLevel scene,int i){
        this.inx=i;
        this.scene=scene;
    }

    @Override
    public InputStream open() throws IOException {
        switch(this.inx){
            case 0:
                return this.scene.activity.getAssets().open("18/body.png");
            case 1:
                return this.scene.activity.getAssets().open("18/ring.png");
            case 2:
                return this.scene.activity.getAssets().open("16/spark.png");
            default:
                // Any index other than 0, 1 or 2, including negative ones, opens explosion.png. A
                // missing asset makes open throw IOException.
                return this.scene.activity.getAssets().open("16/explosion.png");
        }
    }

}
