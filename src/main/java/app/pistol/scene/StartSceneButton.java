/*
 * Back button on the level-select scene at x 10, 60 by 60. On touch down it preloads the start
 * scene's textures for MainActivity.pendingScenes, makes the start scene the engine's scene,
 * stores "startScene" as currentScene, updates ad visibility, plays the click sound if loaded, and
 * has the level-select scene remember the pending scenes.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class StartSceneButton extends Sprite {

    public final LevelSelectScene scene;

    public StartSceneButton(LevelSelectScene mActivity, float pY,
                            TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(10f, pY, 60f, 60f, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The activity is looked up on every touch but used only for a down.
        MainActivity mainActivity = scene.activity;
        if (pSceneTouchEvent.isActionDown()) {
            // preloadTextures runs before setScene, so the start scene has its textures loaded
            // before it is shown.
            mainActivity.startScene.preloadTextures(mainActivity.pendingScenes);
            MainActivity.engineOf(mainActivity).setScene(mainActivity.startScene);
            mainActivity.currentScene = "startScene";
            mainActivity.updateAdVisibility();
            if (mainActivity.soundEffect != null) mainActivity.soundEffect.play();
            scene.rememberScenes(mainActivity.pendingScenes);
        }
        // Consumes every touch action, not only the down that switches scenes.
        return true;
    }
}
