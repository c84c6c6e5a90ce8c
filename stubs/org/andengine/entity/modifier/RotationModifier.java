// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, null, pFromRotation, pToRotation);
    }

    public void reset(float pDuration, float pFromRotation, float pToRotation) {
        arm(pDuration, pFromRotation, pToRotation);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setRotation(pValues[0]);
    }
}
