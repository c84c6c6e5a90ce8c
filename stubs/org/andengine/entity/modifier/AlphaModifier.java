// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration, null, pFromAlpha, pToAlpha);
    }

    public void reset(float pDuration, float pFromAlpha, float pToAlpha) {
        arm(pDuration, pFromAlpha, pToAlpha);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setAlpha(pValues[0]);
    }
}
