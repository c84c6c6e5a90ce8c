/*
 * Opens a new stream from the app's assets each time open is called, picking the image by the
 * index set at construction. The caller owns the returned stream and must close it.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class WeaponAssetOpener2 implements IInputStreamOpener {

public final int index;
public final GameScene11 owner;

public WeaponAssetOpener2(final GameScene11 gameScene, final int typ) {

	super();

	index = typ;

	owner = gameScene;

}

@Override

public InputStream open() throws IOException {

	// Indices 0 to 4 each select a part image, and any other value, negative ones included, gives
	// the default image.
	switch (index) {


	default: return owner.activity.getAssets().open("gfx/bullet1.png");

	case 0: return owner.activity.getAssets().open("smg_1/back.png");

	case 1:return owner.activity.getAssets().open("smg_1/trigger2.png");
	
	case 2:return owner.activity.getAssets().open("smg_1/magazine.png");
	
	case 3:return owner.activity.getAssets().open("smg_1/front.png");

	case 4:return owner.activity.getAssets().open("smg_1/tubebutton.png");
		
	

	}

}
}
