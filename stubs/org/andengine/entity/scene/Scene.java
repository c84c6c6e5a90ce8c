// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of a scene graph with its touch areas. A touch goes to the areas that contain it, in
 * registration order (reversed after setOnAreaTouchTraversalFrontToBack), until one returns true;
 * otherwise to the scene touch listener. With binding on, the area that took the down (or move)
 * keeps the rest of that gesture.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<>();
    private final HashMap<Integer, ITouchArea> downBindings = new HashMap<>();
    private final HashMap<Integer, ITouchArea> moveBindings = new HashMap<>();
    private boolean bindOnDown, bindOnMove, frontToBack;
    private IOnSceneTouchListener sceneTouchListener;
    private IOnAreaTouchListener areaTouchListener;
    private IBackground background;

    public Scene() {
    }

    public void setBackground(IBackground pBackground) { background = pBackground; }

    public IBackground getBackground() { return background; }

    public void registerTouchArea(ITouchArea pTouchArea) { touchAreas.add(pTouchArea); }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        downBindings.values().remove(pTouchArea);
        moveBindings.values().remove(pTouchArea);
        return touchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        touchAreas.clear();
        downBindings.clear();
        moveBindings.clear();
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { sceneTouchListener = pListener; }

    public void setOnAreaTouchListener(IOnAreaTouchListener pListener) { areaTouchListener = pListener; }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        bindOnDown = pEnabled;
        if (!pEnabled) downBindings.clear();
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        bindOnMove = pEnabled;
        if (!pEnabled) moveBindings.clear();
    }

    public void setOnAreaTouchTraversalFrontToBack() { frontToBack = true; }

    /** Dispatches a touch given in this scene's coordinates; true when something took it. */
    public boolean onSceneTouchEvent(TouchEvent pEvent) {
        Integer pointer = pEvent.getPointerID();
        boolean ending = pEvent.isActionUp() || pEvent.isActionCancel();
        if (!pEvent.isActionDown()) {
            for (HashMap<Integer, ITouchArea> bindings : java.util.Arrays.asList(downBindings, moveBindings)) {
                ITouchArea bound = ending ? bindings.remove(pointer) : bindings.get(pointer);
                if (bound != null && deliver(pEvent, bound)) return true;
            }
        }
        ITouchArea[] areas = touchAreas.toArray(new ITouchArea[0]);
        for (int k = 0; k < areas.length; k++) {
            ITouchArea area = areas[frontToBack ? areas.length - 1 - k : k];
            if (!area.contains(pEvent.getX(), pEvent.getY())) continue;
            if (deliver(pEvent, area)) {
                if (bindOnDown && pEvent.isActionDown()) downBindings.put(pointer, area);
                if (bindOnMove && pEvent.isActionMove()) moveBindings.put(pointer, area);
                return true;
            }
        }
        return sceneTouchListener != null && sceneTouchListener.onSceneTouchEvent(this, pEvent);
    }

    private boolean deliver(TouchEvent pEvent, ITouchArea pArea) {
        float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
        if (areaTouchListener != null) return areaTouchListener.onAreaTouched(pEvent, pArea, local[0], local[1]);
        return pArea.onAreaTouched(pEvent, local[0], local[1]);
    }
}
