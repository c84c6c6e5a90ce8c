/*
 * Opens one of three PNG assets in the "7" folder, chosen by the index fixed at construction, and
 * opens a fresh stream from the host activity's assets on each call.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class PartTextureOpener implements IInputStreamOpener {

    public final GameScene7 host;
	public final int index;

	public PartTextureOpener(GameScene7 host, int index) {
    	this.index = index;
		this.host = host;
    }

    @Override
    public final InputStream open() throws IOException {
    	switch (index) {
		// Index 0 opens body.png and 1 opens zatvor.png; any other value, negatives included,
		// opens emptybullet.png.
		case 0:			
			return host.activity.getAssets().open("7/body.png");
		case 1:			
			return host.activity.getAssets().open("7/zatvor.png");		
		default:
			return host.activity.getAssets().open("7/emptybullet.png");
		} 
    }
}
