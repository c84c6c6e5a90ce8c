// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.util;

/** OpenGL state switches; only remembered, as nothing is drawn. */
public class GLState {
    private boolean dither;

    /** Turns dithering on; returns whether it was on already. */
    public boolean enableDither() {
        boolean was = dither;
        dither = true;
        return was;
    }
}
