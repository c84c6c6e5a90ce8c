// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
    int getTextureX();

    int getTextureY();

    int getTextureWidth();

    int getTextureHeight();

    ITextureAtlasSource deepCopy();
}
