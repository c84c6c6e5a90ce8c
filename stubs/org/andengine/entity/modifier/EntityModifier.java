// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Base of the value-span modifiers: moves one or more values from their start to their end over
 * the duration through the ease function (linear when none). Calls onModifierStarted on the first
 * update and onModifierFinished after the last value is applied; a zero duration finishes on the
 * first update.
 */
public abstract class EntityModifier implements IEntityModifier {
    private final IEaseFunction ease;
    private final float[] from, to, values;
    private float duration, elapsed;
    private boolean started, finished;

    protected EntityModifier(float pDuration, IEaseFunction pEase, float... pFromTo) {
        ease = pEase;
        from = new float[pFromTo.length / 2];
        to = new float[from.length];
        values = new float[from.length];
        arm(pDuration, pFromTo);
    }

    /** New duration and from/to pairs; the modifier starts again from the beginning. */
    protected final void arm(float pDuration, float... pFromTo) {
        duration = pDuration;
        for (int i = 0; i < from.length; i++) {
            from[i] = pFromTo[2 * i];
            to[i] = pFromTo[2 * i + 1];
        }
        reset();
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    @Override
    public boolean isFinished() { return finished; }

    public float getDuration() { return duration; }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (finished) return;
        if (!started) {
            onModifierStarted(pItem);
            started = true;
        }
        elapsed = Math.min(elapsed + pSecondsElapsed, duration);
        float p = duration <= 0 ? 1 : ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
        for (int i = 0; i < values.length; i++) values[i] = from[i] + (to[i] - from[i]) * p;
        onSetValues(pItem, values);
        if (elapsed >= duration) {
            finished = true;
            onModifierFinished(pItem);
        }
    }

    protected abstract void onSetValues(IEntity pItem, float[] pValues);

    public void onModifierStarted(IEntity pItem) {
    }

    public void onModifierFinished(IEntity pItem) {
    }
}
