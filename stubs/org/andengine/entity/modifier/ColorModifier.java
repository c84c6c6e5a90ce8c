// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Linear colour span; unlike AndEngine's ColorModifier, this stub accepts no modifier listener or
 * ease function.
 */
public class ColorModifier extends EntityModifier {
    public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
        super(pDuration, null, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
    }

    public void reset(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
        arm(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setColor(pValues[0], pValues[1], pValues[2]);
    }
}
