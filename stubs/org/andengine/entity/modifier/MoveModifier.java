// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's MoveModifier, this stub's constructors accept no modifier listener.
 */
public class MoveModifier extends EntityModifier {
    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null);
    }

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEase) {
        super(pDuration, pEase, pFromX, pToX, pFromY, pToY);
    }

    public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        arm(pDuration, pFromX, pToX, pFromY, pToY);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setPosition(pValues[0], pValues[1]);
    }
}
