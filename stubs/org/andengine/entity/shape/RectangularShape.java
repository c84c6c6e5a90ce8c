// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/** An entity with a width and height: hit test and collision on its transformed rectangle. */
public abstract class RectangularShape extends Entity implements ITouchArea {
    private float width, height;
    private boolean disposed;

    protected RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        width = pWidth;
        height = pHeight;
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public float getWidthScaled() { return width * getScaleX(); }

    public void setSize(float pWidth, float pHeight) {
        width = pWidth;
        height = pHeight;
    }

    /** Blending only matters for drawing; ignored. */
    public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
    }

    public void dispose() { disposed = true; }

    public boolean isDisposed() { return disposed; }

    @Override
    public boolean contains(float pSceneX, float pSceneY) {
        float[] p = convertSceneToLocalCoordinates(pSceneX, pSceneY);
        return p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** True when the two transformed rectangles overlap (separating-axis test on their corners). */
    public boolean collidesWith(RectangularShape pOther) {
        float[][] a = corners(), b = pOther.corners();
        return !separated(a, b) && !separated(b, a);
    }

    private float[][] corners() {
        return new float[][]{convertLocalToSceneCoordinates(0, 0), convertLocalToSceneCoordinates(width, 0),
                convertLocalToSceneCoordinates(width, height), convertLocalToSceneCoordinates(0, height)};
    }

    /** Whether one of the edge normals of pA separates the corner sets. */
    private static boolean separated(float[][] pA, float[][] pB) {
        for (int i = 0; i < 4; i++) {
            float nx = pA[(i + 1) % 4][1] - pA[i][1], ny = pA[i][0] - pA[(i + 1) % 4][0];
            float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
            for (int j = 0; j < 4; j++) {
                float da = pA[j][0] * nx + pA[j][1] * ny, db = pB[j][0] * nx + pB[j][1] * ny;
                minA = Math.min(minA, da);
                maxA = Math.max(maxA, da);
                minB = Math.min(minB, db);
                maxB = Math.max(maxB, db);
            }
            if (maxA < minB || maxB < minA) return true;
        }
        return false;
    }
}
