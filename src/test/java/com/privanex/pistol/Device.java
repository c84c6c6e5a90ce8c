package com.privanex.pistol;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** The device's part: starts the real MainActivity and gives it a finger, a back key and time. No game logic. */
public class Device {
    public final MainActivity activity;
    private final ActivityController<MainActivity> controller;
    /** How many of the log's lines screen has printed. */
    private int logsShown;
    /** The log tags of the stand-ins whose lines a player would see: full-screen ads and analytics. */
    private static final List<String> STAND_IN_TAGS = List.of("AdMob", "UnityAds", "YandexAds", "FirebaseAnalytics", "GoogleAnalytics");

    /** The house ads' server for every start: the stand-in on a free loopback port, unless promo.server names one. */
    static String promoServer;

    public Device() {
        if (System.getProperty("promo.server") == null) {
            try {
                if (promoServer == null) promoServer = new promo.PromoServer().start();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("promo.server", promoServer);
        }
        // Media as long as the host allows: Robolectric's player schedules a looping player's next loop twice at each
        // loop's end, so short looping music (level 15's) doubles the main looper's messages every loop.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Finishes the running game and starts it again, as a player does on a device; the saved settings stay. */
    public Device restart() {
        activity.finish();
        controller.pause().stop().destroy();
        Device next = new Device();
        next.logsShown = logsShown;
        return next;
    }

    /** The game's saved settings (MainActivity's preferences); set keys before a start to begin from a saved state. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
    }

    /** Waits until the game names `scene` as its current scene, at most `seconds`. */
    public Device waitForScene(String scene, double seconds) {
        for (int i = 0; i < seconds * 10 && !activity.currentScene.equals(scene); i++) waitFor(0.1);
        return this;
    }

    /** Runs the main looper's clock and real time together, so engine time and the game's threads advance. */
    public Device waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 20));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    public Device tap(float x, float y) {
        return swipe(x, y, x, y);
    }

    /** A finger on the engine's view: down at (x1, y1), moves to (x2, y2), up; camera coordinates. */
    public Device swipe(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, x1, y1);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(MotionEvent.ACTION_MOVE, t, t + i * 20, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, t, t + 220, x2, y2);
        return waitFor(0.1);
    }

    /** A finger down at (x, y) that the system cancels instead of lifting. */
    public Device cancelledTouch(float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, x, y);
        touch(MotionEvent.ACTION_CANCEL, t, t + 100, x, y);
        return waitFor(0.1);
    }

    private void touch(int action, long down, long time, float x, float y) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        float sx = view.getWidth() > 0 ? view.getWidth() / 800f : 1f, sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x * sx, y * sy, 0));
    }

    public Device back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return waitFor(0.1);
    }

    /** The shown dialog, or null. */
    public AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    public Device press(String which) {
        int b = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        dialog().getButton(b).performClick();
        return waitFor(0.1);
    }

    /** Clicks the shown dialog's view whose text, trimmed, is `text`. */
    public Device click(String text) {
        View v = find(dialog().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no \"" + text + "\" in the dialog");
        v.performClick();
        return waitFor(0.1);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public Scene scene() {
        return activity.getEngine().getScene();
    }

    public Intent nextIntent() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asset paths of the sounds played since the last call. */
    public List<String> soundsPlayed() {
        List<String> played = new ArrayList<>();
        ShadowSoundPool pool = shadowOf(activity.getSoundManager().getSoundPool());
        File root = new File(activity.getCacheDir(), "assets");
        collect(root, root.getPath().length() + 1, pool, played);
        pool.clearPlayed();
        return played;
    }

    private static void collect(File f, int cut, ShadowSoundPool pool, List<String> out) {
        File[] files = f.listFiles();
        if (files == null) {
            if (pool.wasPathPlayed(f.getPath())) out.add(f.getPath().substring(cut));
            return;
        }
        for (File c : files) collect(c, cut, pool, out);
    }

    /**
     * The current scene, its visible entities in draw order, the banners shown above the game's view, any dialog,
     * and the intents, sounds and stand-ins' log lines since the last call.
     */
    public String screen() {
        StringBuilder s = new StringBuilder();
        Scene scene = scene();
        s.append("scene: ").append(scene == null ? null : scene.getClass().getName()).append("  currentScene=").append(activity.currentScene)
            .append(activity.isFinishing() ? "  (activity finishing)" : "").append('\n');
        if (scene != null) {
            // The level's ammo, which the guns keep in int fields named after it.
            for (java.lang.reflect.Field f : scene.getClass().getFields()) {
                try {
                    if (f.getType() == int.class && f.getName().toLowerCase().contains("ammo")) s.append("  ").append(f.getName()).append('=').append(f.getInt(scene)).append('\n');
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            print(scene, "  ", s);
        }
        if (activity.getEngine().getCamera().getHUD() != null) print(activity.getEngine().getCamera().getHUD(), "  hud: ", s);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 1; i < content.getChildCount(); i++) {
            View over = content.getChildAt(i);
            if (over instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) over).getChildCount(); j++) {
                View banner = ((ViewGroup) over).getChildAt(j);
                if (banner.isShown()) s.append("banner: ").append(banner.getClass().getName()).append('\n');
            }
        }
        AlertDialog d = dialog();
        if (d != null) {
            s.append("dialog: ").append(shadowOf(d).getTitle()).append('\n');
            printViews(d.getWindow().getDecorView(), "  ", s);
        }
        Intent intent;
        while ((intent = nextIntent()) != null) s.append("intent: ").append(intent).append(' ').append(intent.getDataString()).append('\n');
        for (String sound : soundsPlayed()) s.append("sound: ").append(sound).append('\n');
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(Math.min(logsShown, logs.size()), logs.size())) {
            if (STAND_IN_TAGS.contains(item.tag)) s.append("log: ").append(item.tag).append(' ').append(item.msg).append('\n');
        }
        logsShown = logs.size();
        android.os.Vibrator v = (android.os.Vibrator) activity.getSystemService("vibrator");
        if (shadowOf(v).isVibrating()) s.append("vibrating: ").append(shadowOf(v).getMilliseconds()).append(" ms\n");
        return s.toString();
    }

    private static void print(Entity e, String indent, StringBuilder s) {
        for (int i = 0; i < e.getChildCount(); i++) {
            Entity c = (Entity) e.getChildByIndex(i);
            if (!c.isVisible()) continue;
            s.append(indent).append(c.getClass().getSimpleName()).append(" @").append(Math.round(c.getX())).append(',').append(Math.round(c.getY()));
            if (c instanceof RectangularShape) {
                RectangularShape r = (RectangularShape) c;
                s.append(' ').append(Math.round(r.getWidth() * c.getScaleX())).append('x').append(Math.round(r.getHeight() * c.getScaleY()));
            }
            if (c instanceof Text) s.append(" \"").append(((Text) c).getText()).append('"');
            s.append('\n');
            print(c, indent + "  ", s);
        }
    }

    /** Every text in view: each view up to the window's root is visible. */
    private static void printViews(View v, String indent, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) s.append(indent).append(((TextView) v).getText().toString().trim()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i), indent, s);
    }
}
