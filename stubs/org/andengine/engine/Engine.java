// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the update loop on the main looper, one frame every 16 ms of the looper's clock: the
 * engine's update handlers, then the camera's HUD, then the scene. Touches go to the HUD first,
 * then to the scene.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final Camera camera;
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private volatile Scene scene;
    private boolean running;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastFrame) / 1000f;
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
            onUpdate(seconds);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        camera = pEngineOptions.getCamera();
    }

    public synchronized void start() {
        if (running) return;
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    protected void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler h : updateHandlers.toArray(new IUpdateHandler[0])) {
            if (updateHandlers.contains(h)) h.onUpdate(pSecondsElapsed);
        }
        HUD hud = camera.getHUD();
        if (hud != null) hud.onUpdate(pSecondsElapsed);
        Scene s = scene;
        if (s != null) s.onUpdate(pSecondsElapsed);
    }

    /**
     * A touch in camera coordinates (0..width, 0..height of the camera): offered to the HUD as
     * it is, then to the scene moved by the camera's offset. True when something took it.
     */
    public boolean onTouchEvent(TouchEvent pEvent) {
        HUD hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(pEvent)) return true;
        Scene s = scene;
        return s != null && s.onSceneTouchEvent(new TouchEvent(pEvent.getX() + camera.getXMin(),
                pEvent.getY() + camera.getYMin(), pEvent.getAction(), pEvent.getPointerID()));
    }

    public Camera getCamera() { return camera; }

    public Scene getScene() { return scene; }

    public void setScene(Scene pScene) { scene = pScene; }

    public void registerUpdateHandler(IUpdateHandler pHandler) { updateHandlers.add(pHandler); }

    public void unregisterUpdateHandler(IUpdateHandler pHandler) { updateHandlers.remove(pHandler); }

    public TextureManager getTextureManager() { return textureManager; }

    public FontManager getFontManager() { return fontManager; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    public SoundManager getSoundManager() { return soundManager; }

    public MusicManager getMusicManager() { return musicManager; }
}
