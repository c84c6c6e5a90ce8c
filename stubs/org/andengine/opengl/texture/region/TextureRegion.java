// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A rectangle of a texture. */
public class TextureRegion implements ITextureRegion {
    private final ITexture texture;
    private final float x, y, width, height;

    public TextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight) {
        texture = pTexture;
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    @Override
    public ITexture getTexture() { return texture; }

    @Override
    public float getWidth() { return width; }

    @Override
    public float getHeight() { return height; }
}
