/*
 * Opens one PNG from the app's assets for the level scene, chosen by the index fixed at
 * construction. The scene's activity supplies the asset manager, so it must be set before open is
 * called.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the level scene's texture assets by index.
 */
public final class AssetStreamOpener4 implements IInputStreamOpener {
    public final int index;
    public final LevelScene scene;

    public AssetStreamOpener4(final LevelScene scene, final int index) { this.index = index; this.scene = scene;}
    
	@Override
	public InputStream open() throws IOException {
    	   switch(this.index) { 
			case 0: 
				return this.scene.activity.getAssets().open("12/body.png"); 
        	 
			case 1: 
           return this.scene.activity.getAssets().open("12/trigger1.png"); 
        	 
			case 2: 
				return this.scene.activity.getAssets().open("12/zatvor.png"); 
        	 
			// Any index other than 0, 1 or 2, negatives included, opens the empty-bullet image
			// from a different folder.
			default: 
   				return this.scene.activity.getAssets().open("sg_1/emptybullet.png"); 
		} 
	}	
}
