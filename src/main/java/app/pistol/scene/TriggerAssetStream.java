/*
 * Opens one of five image assets from the "14" folder, chosen by the index fixed at construction.
 * Each open call returns a new stream that the caller must close.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class TriggerAssetStream implements IInputStreamOpener {
	public final GameScene8 owner;
	public final int index;

	public TriggerAssetStream(final GameScene8 gameScene8, final int streamIndex) {
	    super();
	    this.index = streamIndex;
	    this.owner = gameScene8;
	  }

	  @Override
	  public final InputStream open() throws IOException {
	        // Only indexes 0 to 3 are mapped explicitly. Any other index, negative ones included,
	        // opens the help image. A missing asset surfaces as IOException.
	        switch (index) {
	        case 0:
	            return this.owner.activity.getAssets().open("14/zatvorupperbody.png");
	        case 1:
	            return this.owner.activity.getAssets().open("14/trigger.png");
	        case 2:
	            return this.owner.activity.getAssets().open("14/triggerupperbody.png");
	        case 3:
	            return this.owner.activity.getAssets().open("14/magazinebackbody.png");
	        default:
	            return this.owner.activity.getAssets().open("14/help.png");
	        }
	    }
	}
