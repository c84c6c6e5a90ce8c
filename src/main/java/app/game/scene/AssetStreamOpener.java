/*
 * Gives a texture loader an input stream for one of five asset images, chosen by the kind fixed at
 * construction. Each open() call opens a new stream through the scene's activity.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener implements IInputStreamOpener {
	public final ShootScene scene;
	public final int kind;

	public AssetStreamOpener(ShootScene s, int kind) {
		this.kind = kind;
		scene = s;
	}

	@Override
	public InputStream open() throws IOException {
		switch (kind) {
			case 1:
				return scene.activity.getAssets().open("19/trigger1.png");
			case 2:
				return scene.activity.getAssets().open("19/zatvor1.png");
			case 0:
				return scene.activity.getAssets().open("19/body.png");
			case 3:
				return scene.activity.getAssets().open("19/help.png");
			// Kinds 0 to 3 map to images in folder 19, and any other kind falls back to the image
			// in folder 8.
			default:
				return scene.activity.getAssets().open("8/bullet.png");
		}
	}
}
