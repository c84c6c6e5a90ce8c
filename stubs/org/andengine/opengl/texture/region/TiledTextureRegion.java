// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A region cut into columns x rows equal tiles; its width and height are those of one tile. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int tileCount;

    public TiledTextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight, int pTileColumns, int pTileRows) {
        super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
        tileCount = pTileColumns * pTileRows;
    }

    @Override
    public int getTileCount() { return tileCount; }
}
