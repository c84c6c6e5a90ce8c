// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/** An atlas whose sources are added first and placed by build(...). */
public class BuildableBitmapTextureAtlas extends Texture implements ITextureAtlas {
    private final ArrayList<int[]> sourceSizes = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        setSize(pWidth, pHeight);
    }

    void addSource(int pWidth, int pHeight) {
        sourceSizes.add(new int[]{pWidth, pHeight});
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder pBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        pBuilder.build(getWidth(), getHeight(), sourceSizes.toArray(new int[0][]));
        return this;
    }
}
