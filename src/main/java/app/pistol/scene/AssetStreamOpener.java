/*
 * Maps an integer index to an image in the app's assets and opens it on demand through the owning
 * scene's activity. A texture can then read its bitmap through the opener whenever it needs it.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener implements IInputStreamOpener {

public final int index;
public final GameScene11 owner;

public AssetStreamOpener(final GameScene11 gameScene, final int typ) {

	super();

	index = typ;

	owner = gameScene;

}


@Override
public InputStream open() throws IOException {

	// Indices 0 to 4 each pick a part image. Any other value, negative ones included, falls to the
	// default image.
	switch (index) {

	default: return owner.activity.getAssets().open("gfx/emptybullet1.png");

	case 0: return owner.activity.getAssets().open("smg_1/body.png");

	case 1:return owner.activity.getAssets().open("smg_1/trigger1.png");

	case 2:return owner.activity.getAssets().open("smg_1/zatvor.png");

	case 3:return owner.activity.getAssets().open("smg_1/help.png");
	
	case 4:return owner.activity.getAssets().open("smg_1/tube.png");

	}

}
}
