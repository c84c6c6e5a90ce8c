/*
 * Opens image assets for LevelScene through its activity's AssetManager. Indices 0 to 2 select the
 * body, trigger and third image of folder "10".
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class Level10AssetOpener implements IInputStreamOpener {
	public final int index;
	public final LevelScene activity;
	public Level10AssetOpener(LevelScene arenaScene, int index) {
		this.index = index;
		this.activity = arenaScene;
	}
	@Override
	public final InputStream open() throws IOException {
		switch (index) {
		case 0:
			return activity.activity.getAssets().open("10/body.png");
		case 1:
			return activity.activity.getAssets().open("10/trigger1.png");
		case 2:
			return activity.activity.getAssets().open("10/zatvor.png");
		}
		// Any other index falls back to the sg_1 empty bullet image rather than failing.
		return activity.activity.getAssets().open("sg_1/emptybullet.png");
	}
}
