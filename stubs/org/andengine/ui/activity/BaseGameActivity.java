// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.ui.activity;

import java.io.IOException;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

/**
 * Activity that builds the engine from onCreateEngineOptions(), shows a plain view that turns its
 * touches into camera coordinates, runs onCreateResources, onCreateScene (whose scene becomes the
 * engine's scene) and onPopulateScene in onCreate, and runs the update loop while resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        setContentView(new TouchView());
        // Runs the start-up steps at once in onCreate, each inside the previous step's callback;
        // real AndEngine starts them only once its OpenGL surface has been created. Here,
        // finishing onPopulateScene triggers nothing further.
        try {
            onCreateResources(() -> {
                try {
                    onCreateScene(scene -> {
                        mEngine.setScene(scene);
                        try {
                            onPopulateScene(scene, () -> { });
                        } catch (IOException e) {
                            Debug.e(e);
                        }
                    });
                } catch (IOException e) {
                    Debug.e(e);
                }
            });
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }

    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }

    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }

    public FontManager getFontManager() { return mEngine.getFontManager(); }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    /** The surface: view pixels are scaled to the camera (1:1 while the view has no size). */
    private final class TouchView extends View {
        TouchView() {
            super(BaseGameActivity.this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent pEvent) {
            Camera camera = mEngine.getCamera();
            float sx = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
            float sy = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
            int action = pEvent.getActionMasked();
            if (action == MotionEvent.ACTION_POINTER_DOWN) action = MotionEvent.ACTION_DOWN;
            if (action == MotionEvent.ACTION_POINTER_UP) action = MotionEvent.ACTION_UP;
            if (action == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < pEvent.getPointerCount(); i++) {
                    mEngine.onTouchEvent(new TouchEvent(pEvent.getX(i) * sx, pEvent.getY(i) * sy, action, pEvent.getPointerId(i)));
                }
            } else {
                int i = pEvent.getActionIndex();
                mEngine.onTouchEvent(new TouchEvent(pEvent.getX(i) * sx, pEvent.getY(i) * sy, action, pEvent.getPointerId(i)));
            }
            return true;
        }
    }
}
