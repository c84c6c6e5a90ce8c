// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The visible rectangle of the scene, and the HUD shown over it. */
public class Camera {
    private float xMin, yMin, xMax, yMax;
    private HUD hud;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        set(pX, pY, pX + pWidth, pY + pHeight);
    }

    public void set(float pXMin, float pYMin, float pXMax, float pYMax) {
        xMin = pXMin;
        yMin = pYMin;
        xMax = pXMax;
        yMax = pYMax;
    }

    public float getXMin() { return xMin; }

    public float getYMin() { return yMin; }

    public float getWidth() { return xMax - xMin; }

    public float getHeight() { return yMax - yMin; }

    public HUD getHUD() { return hud; }

    public void setHUD(HUD pHUD) { hud = pHUD; }
}
