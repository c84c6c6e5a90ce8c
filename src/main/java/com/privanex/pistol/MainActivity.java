package com.privanex.pistol;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import app.menu.GameLayer;

/**
 * The game's activity: an 800x480 camera, then the loading scene first.
 */
public class MainActivity extends BaseGameActivity {
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;

    public Camera camera;
    public GameLayer loadingScene;
    public String currentScene = "loadingScene";

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(true, camera);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback callback) {
        callback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) {
        loadingScene = new GameLayer();
        callback.onCreateSceneFinished(loadingScene);
    }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
        callback.onPopulateSceneFinished();
    }
}
