package com.privanex.pistol;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The device's part of the start command: launches the real MainActivity and plays the inputs of
 * the system property "inputs" (separated by ';'). Holds no game logic.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    int logMark;

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        String inputs = System.getProperty("inputs", "wait 1; screen");
        for (String input : inputs.split(";")) {
            String[] w = input.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            System.out.println("> " + input.trim());
            switch (w[0]) {
                case "wait": waitFor(Double.parseDouble(w[1])); break;
                case "tap": touch(f(w[1]), f(w[2]), f(w[1]), f(w[2])); waitFor(0.1); break;
                case "swipe": touch(f(w[1]), f(w[2]), f(w[3]), f(w[4])); waitFor(0.1); break;
                case "back": activity.onKeyDown(4, new android.view.KeyEvent(0, 4)); activity.onKeyUp(4, new android.view.KeyEvent(1, 4)); waitFor(0.1); break;
                case "press": press(w[1]); waitFor(0.1); break;
                case "screen": screen(); break;
                default: System.out.println("unknown input: " + input);
            }
        }
    }

    static float f(String s) { return Float.parseFloat(s); }

    /** Runs the main looper's clock and real time together, so engine time and game threads advance. */
    void waitFor(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 20));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the engine's view: down at (x1, y1), moves to (x2, y2), up; camera coordinates. */
    void touch(float x1, float y1, float x2, float y2) {
        View view = engineView();
        float sx = view.getWidth() > 0 ? view.getWidth() / 800f : 1f, sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * sx, y1 * sy, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * i / 10) * sx, (y1 + (y2 - y1) * i / 10) * sy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2 * sx, y2 * sy, 0));
    }

    View engineView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    void press(String which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof AlertDialog) || !d.isShowing()) { System.out.println("no dialog"); return; }
        int b = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        ((AlertDialog) d).getButton(b).performClick();
    }

    void screen() {
        Engine engine = activity.getEngine();
        Scene scene = engine.getScene();
        System.out.println("scene: " + (scene == null ? null : scene.getClass().getName()) + "  currentScene=" + activity.currentScene
            + (activity.isFinishing() ? "  (activity finishing)" : ""));
        if (scene != null) print(scene, "  ");
        if (engine.getCamera().getHUD() != null) { System.out.println("hud:"); print(engine.getCamera().getHUD(), "  "); }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("dialog: " + shadowOf(d).getTitle());
            printViews(d.getWindow().getDecorView(), "  ");
        }
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) System.out.println("intent: " + intent);
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logMark; i < logs.size(); i++) {
            ShadowLog.LogItem item = logs.get(i);
            if (item.msg != null && (item.msg.startsWith("play ") || item.tag.equals("Vibrator"))) System.out.println("sound/vibration: " + item.msg);
        }
        logMark = logs.size();
        android.os.Vibrator v = (android.os.Vibrator) activity.getSystemService("vibrator");
        if (shadowOf(v).getMilliseconds() > 0) System.out.println("vibration: last " + shadowOf(v).getMilliseconds() + " ms");
    }

    void print(Entity e, String indent) {
        for (int i = 0; i < e.getChildCount(); i++) {
            Entity c = (Entity) e.getChildByIndex(i);
            if (!c.isVisible()) continue;
            StringBuilder s = new StringBuilder(indent).append(c.getClass().getSimpleName())
                .append(" @").append(Math.round(c.getX())).append(',').append(Math.round(c.getY()));
            if (c instanceof RectangularShape) s.append(" ").append(Math.round(((RectangularShape) c).getWidth())).append('x').append(Math.round(((RectangularShape) c).getHeight()));
            if (c instanceof Text) s.append(" \"").append(((Text) c).getText()).append('"');
            System.out.println(s);
            print(c, indent + "  ");
        }
    }

    void printViews(View v, String indent) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown()) System.out.println(indent + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i), indent);
    }
}
