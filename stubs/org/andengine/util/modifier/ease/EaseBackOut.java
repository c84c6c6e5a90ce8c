// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.modifier.ease;

/** Overshoots the end value slightly, then settles on it. */
public class EaseBackOut implements IEaseFunction {
    private static final float OVERSHOOT = 1.70158f;
    private static final EaseBackOut INSTANCE = new EaseBackOut();

    public static EaseBackOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float pElapsed, float pDuration) {
        float t = pElapsed / pDuration - 1;
        return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
    }
}
