// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.vbo.attribute;

/** Vertex layout description; unused without a renderer. */
public class VertexBufferObjectAttributes {
}
