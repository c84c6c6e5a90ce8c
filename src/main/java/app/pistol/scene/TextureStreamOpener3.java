/*
 * Opens one PNG from the app's assets for the menu scene, chosen by the index fixed at
 * construction, using the scene's activity for the asset manager. Indexes 0 to 3 map to fixed
 * files, and any other index, negatives included, opens the third body image.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class TextureStreamOpener3 implements IInputStreamOpener {
    public final int index;
    public final MenuScene scene;

    public TextureStreamOpener3(final MenuScene scene, final int index) { this.index = index; this.scene = scene;}
    
	@Override
	public InputStream open() throws IOException {
    	   switch(this.index) { 
			case 0: 
				return this.scene.activity.getAssets().open("15/bodybody.png"); 
        	 
    		 case 1: 
           return this.scene.activity.getAssets().open("15/trigger2.png"); 
        	 
    		 case 2: 
           return this.scene.activity.getAssets().open("15/bodybody2.png"); 
        	 
    		 case 3: 
           // Index 3 is the only file taken from the gfx folder rather than folder 15.
           return this.scene.activity.getAssets().open("gfx/emptybullet1.png"); 
        	 
    		 default: 
           return this.scene.activity.getAssets().open("15/bodybody3.png"); 
		} 
	}	
}
