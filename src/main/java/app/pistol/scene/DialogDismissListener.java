/*
 * Handles dismissal of a PolicyDialog. If the dialog's accepted flag is still false, it shows the
 * ads again and sets the activity's current scene name back to "startScene". Mode 1 also hides the
 * system UI, and any other mode does nothing. In modes 0 and 1, target must be a PolicyDialog or
 * the cast throws.
 */
package app.pistol.scene;

import android.content.DialogInterface;

import com.privanex.pistol.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final Object target;
	public final int mode;
	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		switch (mode) {
		case 0:
			PolicyDialog dialog = (PolicyDialog) target;
			MainActivity mainActivity = dialog.activity;
			// PolicyDialog.show2 sets accepted beforehand when consentChoice is 0, so in that case
			// the scene name stays "alertDialogScene".
			if(!dialog.accepted){
				mainActivity.updateAdVisibility();
				mainActivity.currentScene = "startScene";
			}
				break;
		case 1:
			dialog = (PolicyDialog) target;
			mainActivity = dialog.activity;
			if(!dialog.accepted){
				mainActivity.updateAdVisibility();
				mainActivity.currentScene = "startScene";
				mainActivity.hideSystemUi();
			}
			break;
		}
	}
	public DialogDismissListener(Object target,int mode) {
		this.mode = mode;
		this.target = target;
	}
}
