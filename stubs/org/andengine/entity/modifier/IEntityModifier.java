// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances the modifier by pSecondsElapsed and applies its values to pItem. */
    void onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    /** Re-arms the modifier from its start with the same values. */
    void reset();
}
