// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** The start-up steps a game activity implements; each step reports its end through its callback. */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pCallback) throws IOException;

    void onCreateScene(OnCreateSceneCallback pCallback) throws IOException;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws IOException;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
