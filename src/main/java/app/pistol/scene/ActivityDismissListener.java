package app.pistol.scene;

import android.content.DialogInterface;

import com.privanex.pistol.MainActivity;

/** A dialog over the main menu closed (kind 0/1 rating, 2 ads content, 3 exit): back to the menu. */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityDismissListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.currentScene = "startScene";
        activity.updateAdVisibility();
        activity.hideSystemUi();
    }
}
