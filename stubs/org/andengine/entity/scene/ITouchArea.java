// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float pSceneX, float pSceneY);

    float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
