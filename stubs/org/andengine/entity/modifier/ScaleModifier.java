// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Scales each axis over its own span, or both over one shared span when only one is given; unlike
 * AndEngine's ScaleModifier, no modifier listener can be passed.
 */
public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
    }

    public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEase) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEase);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY, IEaseFunction pEase) {
        super(pDuration, pEase, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    public void reset(float pDuration, float pFromScale, float pToScale) {
        arm(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public void reset(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        arm(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setScale(pValues[0], pValues[1]);
    }
}
