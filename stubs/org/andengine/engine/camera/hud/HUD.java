// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Scene laid over the camera: updated and offered touches (in camera coordinates) before the scene. */
public class HUD extends Scene {
    public HUD() {
    }
}
