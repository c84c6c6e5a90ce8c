/*
 * Opens one of five image assets from the activity's asset manager, chosen by the index fixed at
 * construction. Each call returns a new stream for the same file.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class PistolAssetStream implements IInputStreamOpener {
	  public final GameScene9 owner;
	  public final int index;

	  public PistolAssetStream(final GameScene9 scene, final int streamIndex) {
	    super();
	    this.index = streamIndex;
	    this.owner = scene;
	  }

	  @Override
	  public final InputStream open() throws IOException {
		  // Indexes 0 to 3 map to fixed files. Any other value, negative ones included, opens the
		  // last file. A missing asset throws IOException to the caller, who owns and must close
		  // the returned stream.
		  switch (index) {
		  case 0:
			  return this.owner.activity.getAssets().open("11/back.png");
		  case 1:
			  return this.owner.activity.getAssets().open("11/trigger2.png");
		  case 2:
			  return this.owner.activity.getAssets().open("11/magazine.png");
		  case 3:
			  return this.owner.activity.getAssets().open("gfx/emptybullet1.png");
		  default:
			  return this.owner.activity.getAssets().open("11/zatvor2.png");
		  }
	  }
	}
