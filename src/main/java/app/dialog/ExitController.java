package app.dialog;

import android.app.AlertDialog;

import com.privanex.pistol.MainActivity;

import app.pistol.scene.ActivityDismissListener;
import app.pistol.scene.DialogClickListener;

/** The exit dialog of the main menu; state 0 closed, 1 shown, 2 exiting (set by DialogClickListener). */
public final class ExitController {
    public final MainActivity activity;
    public int state;
    public AlertDialog dialog;

    public ExitController(MainActivity activity) {
        this.activity = activity;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Exit the game?");
        builder.setPositiveButton("Exit", null);
        builder.setNegativeButton("Cancel", null);
        builder.setOnDismissListener(new ActivityDismissListener(activity, 3));
        activity.hideAdBanners();
        activity.currentScene = "alertDialogScene";
        dialog = builder.show();
        state = 1;
        // The exit control is DialogClickListener's exit branch, which finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, 3));
    }
}
