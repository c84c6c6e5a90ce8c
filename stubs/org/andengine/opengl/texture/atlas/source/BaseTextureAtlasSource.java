// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.source;

/** A source of the given size placed at the given position of its atlas. */
public abstract class BaseTextureAtlasSource implements ITextureAtlasSource {
    protected int mTextureX, mTextureY, mTextureWidth, mTextureHeight;

    public BaseTextureAtlasSource(int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    @Override
    public int getTextureX() { return mTextureX; }

    @Override
    public int getTextureY() { return mTextureY; }

    @Override
    public int getTextureWidth() { return mTextureWidth; }

    @Override
    public int getTextureHeight() { return mTextureHeight; }
}
