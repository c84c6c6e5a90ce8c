// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

/** What the engine is built with: full screen or not, and the camera. Sound and music are always on. */
public class EngineOptions {
    private final boolean fullscreen;
    private final Camera camera;

    public EngineOptions(boolean pFullscreen, Camera pCamera) {
        fullscreen = pFullscreen;
        camera = pCamera;
    }

    public boolean isFullscreen() { return fullscreen; }

    public Camera getCamera() { return camera; }
}
