// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static final EaseCubicOut INSTANCE = new EaseCubicOut();

    public static EaseCubicOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float pElapsed, float pDuration) {
        float t = pElapsed / pDuration - 1;
        return t * t * t + 1;
    }
}
