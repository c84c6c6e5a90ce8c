package app.pistol.scene;

import android.content.DialogInterface;

import com.privanex.pistol.MainActivity;

/** Buttons of the rating dialogs: kinds 0 and 2 rate (open the store page), any other kind declines. */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0 || kind == 2) {
            activity.openStore(activity.getPackageName(), "pistol");
            activity.feedbackShown = true;
            activity.savePreferences();
            activity.logEvent("rating_dialog", "rate");
        }
    }
}
