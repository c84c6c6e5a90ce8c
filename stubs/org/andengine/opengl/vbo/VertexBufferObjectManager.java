// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.vbo;

/** Owner of vertex buffers; nothing to manage without a renderer. */
public class VertexBufferObjectManager {
}
