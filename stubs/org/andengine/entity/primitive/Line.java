// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line from (x, y) to (x2, y2) (nothing is drawn). */
public class Line extends Entity {
    private final float x2, y2, lineWidth;

    public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1);
        x2 = pX2;
        y2 = pY2;
        lineWidth = pLineWidth;
    }
}
