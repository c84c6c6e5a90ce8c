/*
 * Opens GameScene5 image assets from folder sg_1 through the activity's AssetManager. Index 0
 * opens the body, 1 the trigger and 2 the third image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Sg1AssetOpener implements IInputStreamOpener {
	public final int index;
	public final GameScene5 activity;
	public Sg1AssetOpener(GameScene5 gameScene5, int index) {
		this.index = index;
		this.activity = gameScene5;
	}
	@Override
	public final InputStream open() throws IOException {
		switch (index) {
		case 0:
			return activity.activity.getAssets().open("sg_1/body.png");
		case 1:
			return activity.activity.getAssets().open("sg_1/trigger1.png");
		case 2:
			return activity.activity.getAssets().open("sg_1/zatvor.png");
		}
		// Indices outside 0 to 2 fall back to the empty bullet image.
		return activity.activity.getAssets().open("sg_1/emptybullet.png");
	}
}
