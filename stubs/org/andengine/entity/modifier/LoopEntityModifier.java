// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again each time it finishes, forever. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier modifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        modifier = pModifier;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        modifier.onUpdate(pSecondsElapsed, pItem);
        if (modifier.isFinished()) modifier.reset();
    }

    @Override
    public boolean isFinished() { return false; }

    @Override
    public void reset() { modifier.reset(); }
}
