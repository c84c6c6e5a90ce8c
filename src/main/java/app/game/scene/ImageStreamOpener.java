/*
 * Opens image assets through the ShootScene's activity for the index given at construction.
 * Indices 0 to 3 map to four fixed paths. Any other index, including negatives, opens the zatvor2
 * image, so five files in all can be opened.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class ImageStreamOpener implements IInputStreamOpener
{
	public final int index;
    public final ShootScene owner;
	
	public ImageStreamOpener(ShootScene owner, int i_) 
	{
		this.index = i_;
        this.owner = owner;
	}
	
	@Override
	public final InputStream open() throws IOException 
	{
		switch (index)
		{
            case 0: return owner.activity.getAssets().open("19/backblack.png");
            case 1: return owner.activity.getAssets().open("19/trigger2.png");
            case 2: return owner.activity.getAssets().open("19/magazine.png");
            case 3: return owner.activity.getAssets().open("gfx/emptybullet1.png");
        }
		return owner.activity.getAssets().open("19/zatvor2.png");
	}
}
