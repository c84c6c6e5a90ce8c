/*
 * Opens image assets through the GameScene's activity. The index given at construction selects the
 * file: 0 to 2 each map to a fixed path. Any other index, whether 3, 99 or negative, falls through
 * to the explosion image.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class EffectStreamOpener implements IInputStreamOpener
{
	public final int index;
	public final GameScene owner;
	
	public EffectStreamOpener(GameScene owner, int i_) 
	{
		this.index = i_;
		this.owner = owner;
	}
	
	@Override
	public final InputStream open() throws IOException 
	{
		switch (index)
		{
            case 0: return owner.activity.getAssets().open("17/body.png");
            case 1: return owner.activity.getAssets().open("17/ring.png");
            case 2: return owner.activity.getAssets().open("16/spark.png");
        }
		return owner.activity.getAssets().open("16/explosion.png");
	}
}
