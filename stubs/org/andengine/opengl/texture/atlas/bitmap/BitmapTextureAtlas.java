// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A texture of a fixed size that bitmap sources are placed on at given positions. */
public class BitmapTextureAtlas extends Texture implements ITextureAtlas {
    private final ArrayList<IBitmapTextureAtlasSource> sources = new ArrayList<>();

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        setSize(pWidth, pHeight);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getTextureWidth() > getWidth()
                || pTextureY + pSource.getTextureHeight() > getHeight()) {
            throw new IllegalArgumentException("Source does not fit the atlas");
        }
        sources.add(pSource);
    }
}
