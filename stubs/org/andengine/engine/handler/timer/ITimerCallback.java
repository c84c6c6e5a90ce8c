// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
