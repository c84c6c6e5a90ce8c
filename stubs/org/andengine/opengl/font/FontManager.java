// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.font;

/** Owner of the fonts; nothing to manage without a renderer. */
public class FontManager {
}
