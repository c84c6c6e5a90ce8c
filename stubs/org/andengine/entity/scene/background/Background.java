// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.scene.background;

/** A plain colour behind the scene (nothing is drawn). */
public class Background implements IBackground {
    private final float red, green, blue;

    public Background(float pRed, float pGreen, float pBlue) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }
}
