// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture;

/** Owner of the textures; nothing to manage without a renderer. */
public class TextureManager {
}
