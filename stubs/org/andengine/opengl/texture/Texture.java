// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture;

/** A texture of a known size; load/unload only track whether it would be in video memory. */
public abstract class Texture implements ITexture {
    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;
    private int width, height;
    private boolean loaded;

    protected Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mTextureOptions = pTextureOptions;
    }

    protected void setSize(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
    }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public void load() { loaded = true; }

    @Override
    public void unload() { loaded = false; }

    @Override
    public boolean isLoadedToHardware() { return loaded; }
}
