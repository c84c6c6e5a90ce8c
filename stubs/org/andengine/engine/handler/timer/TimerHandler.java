// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls its callback once after the given seconds, or every period when repeating. */
public class TimerHandler implements IUpdateHandler {
    private final float seconds;
    private final boolean repeating;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean fired;

    public TimerHandler(float pSeconds, ITimerCallback pCallback) {
        this(pSeconds, false, pCallback);
    }

    public TimerHandler(float pSeconds, boolean pAutoReset, ITimerCallback pCallback) {
        seconds = pSeconds;
        repeating = pAutoReset;
        callback = pCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (fired) return;
        elapsed += pSecondsElapsed;
        if (!repeating) {
            if (elapsed >= seconds) {
                fired = true;
                callback.onTimePassed(this);
            }
            return;
        }
        while (elapsed >= seconds && seconds > 0) {
            elapsed -= seconds;
            callback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        elapsed = 0;
        fired = false;
    }
}
