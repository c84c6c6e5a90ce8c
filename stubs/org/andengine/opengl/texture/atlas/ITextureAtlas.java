// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;

/** A texture that image sources are placed on. */
public interface ITextureAtlas extends ITexture {
}
