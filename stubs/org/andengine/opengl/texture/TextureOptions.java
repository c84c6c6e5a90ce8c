// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture;

/** Filtering and blending options; they only matter for drawing. */
public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
