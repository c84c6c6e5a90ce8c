// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    float getTextWidth(String pLine);
}
