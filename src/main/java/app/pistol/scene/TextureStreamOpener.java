/*
 * Supplies an input stream for one of five PNG images in the app's "16" asset folder. The image is
 * chosen by index and opened through the owning scene's activity, so each call to open reads that
 * asset afresh.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class TextureStreamOpener implements IInputStreamOpener {
	
	public final int index;
	public final GameScene6 owner;
	
	public TextureStreamOpener(final GameScene6 owner, final int index) {
		this.index = index; this.owner = owner;
	}
	
	@Override
	public InputStream open() throws IOException {
		switch(this.index) {
			case 0:
				return this.owner.activity.getAssets().open("16/body.png");
			case 1:
				return this.owner.activity.getAssets().open("16/pinbackground.png"); 
			case 2:
				return this.owner.activity.getAssets().open("16/ring.png");
			case 3:
				return this.owner.activity.getAssets().open("16/spark.png");
			// Index 4 and any value outside 0 to 3, negatives included, open the explosion image.
			default:
				return this.owner.activity.getAssets().open("16/explosion.png");
		}
	}
}
