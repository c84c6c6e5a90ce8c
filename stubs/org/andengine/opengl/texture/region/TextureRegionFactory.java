// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    /** A region covering the whole texture. */
    public static TextureRegion extractFromTexture(ITexture pTexture) {
        return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
    }

    /** A region of the source's size at the given place of the atlas. */
    public static TextureRegion createFromSource(ITextureAtlas pTextureAtlas, ITextureAtlasSource pSource, int pX, int pY) {
        return new TextureRegion(pTextureAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
    }
}
