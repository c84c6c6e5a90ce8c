// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.buildable.builder;

/** Places the sources of a buildable atlas. */
public interface ITextureAtlasBuilder {
    /** Places sources of the given sizes ({width, height} each) in an atlas of the given size. */
    void build(int pAtlasWidth, int pAtlasHeight, int[][] pSourceSizes) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String pMessage) {
            super(pMessage);
        }
    }
}
