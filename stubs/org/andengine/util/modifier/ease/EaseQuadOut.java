// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
    private static final EaseQuadOut INSTANCE = new EaseQuadOut();

    public static EaseQuadOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float pElapsed, float pDuration) {
        float t = pElapsed / pDuration;
        return t * (2 - t);
    }
}
