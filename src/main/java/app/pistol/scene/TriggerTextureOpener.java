package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of three PNG assets in the "7" folder, picked by the fixed index, with a new stream
 * from the host activity's assets each time open is called.
 */
public final class TriggerTextureOpener implements IInputStreamOpener {

    public final GameScene7 host;
	public final int index;

	public TriggerTextureOpener(GameScene7 host, int index) {
    	this.index = index;
		this.host = host;
    }

    @Override
    public final InputStream open() throws IOException {
    	switch (index) {
		// Index 0 opens body2.png and 1 opens trigger.png; any other value, including negatives,
		// opens richag.png.
		case 0:			
			return host.activity.getAssets().open("7/body2.png");
		case 1:			
			return host.activity.getAssets().open("7/trigger.png");		
		default:
			return host.activity.getAssets().open("7/richag.png");
		} 
    }
}
