// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
