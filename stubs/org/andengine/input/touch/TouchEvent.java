// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates; the action is one of MotionEvent.ACTION_DOWN/MOVE/UP/CANCEL. */
public class TouchEvent {
    private final float x, y;
    private final int action, pointerID;

    public TouchEvent(float pX, float pY, int pAction, int pPointerID) {
        x = pX;
        y = pY;
        action = pAction;
        pointerID = pPointerID;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public int getAction() { return action; }

    public int getPointerID() { return pointerID; }

    public boolean isActionDown() { return action == MotionEvent.ACTION_DOWN; }

    public boolean isActionUp() { return action == MotionEvent.ACTION_UP; }

    public boolean isActionMove() { return action == MotionEvent.ACTION_MOVE; }

    public boolean isActionCancel() { return action == MotionEvent.ACTION_CANCEL; }
}
