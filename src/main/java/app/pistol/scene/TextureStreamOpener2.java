/*
 * Opens the bitmap asset for a LevelScene texture by index: 0 gives the body image, 1 the trigger
 * image, and every other value, negatives included, the empty-bullet image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class TextureStreamOpener2 implements IInputStreamOpener {
	public final int mRegion;
	public final LevelScene owner;
	
	public TextureStreamOpener2(LevelScene lvl, int region) {
		this.mRegion = region;
		this.owner = lvl;
	}

	@Override
	public final InputStream open() throws IOException {
		switch (this.mRegion) {
			case 0:
				return this.owner.activity.getAssets().open("10/body2.png");
			case 1:
				return this.owner.activity.getAssets().open("10/trigger2.png");
			default:
				return this.owner.activity.getAssets().open("sg_1/emptybullet.png");
		}
	}
}
