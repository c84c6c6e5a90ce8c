/*
 * Opens the second set of GameScene5 images from sg_1: index 0 is the back image and 1 is the
 * second trigger image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Sg1BackAssetOpener implements IInputStreamOpener {
	public final int index;
	public final GameScene5 activity;
	public Sg1BackAssetOpener(GameScene5 gameScene5, int index) {
		this.index = index;
		this.activity = gameScene5;
	}
	@Override
	public final InputStream open() throws IOException {
		switch (index) {
		case 0:
			return activity.activity.getAssets().open("sg_1/back.png");
		case 1:
			return activity.activity.getAssets().open("sg_1/trigger2.png");
		}
		// Any other index gives the empty bullet image.
		return activity.activity.getAssets().open("sg_1/emptybullet.png");
	}
}
