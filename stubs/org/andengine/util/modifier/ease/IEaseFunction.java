// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    /** Eased progress (0 at the start, 1 at the end) after pElapsed of pDuration seconds. */
    float getPercentage(float pElapsed, float pDuration);
}
