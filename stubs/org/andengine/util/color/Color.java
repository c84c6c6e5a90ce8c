// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.color;

public class Color {
    private final float red, green, blue, alpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
        alpha = pAlpha;
    }

    public float getRed() { return red; }

    public float getGreen() { return green; }

    public float getBlue() { return blue; }

    public float getAlpha() { return alpha; }
}
