package app.pistol.scene;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privanex.pistol.R;

public final class DialogClickListener3 implements View.OnClickListener {
	public final PolicyDialog dialog;
	public final int action;

	public DialogClickListener3(PolicyDialog dialog, int i) {
		action = i;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Actions 0 and 1 both accept and dismiss the dialog before starting a follow-up thread (6
		// or 7). Action 2 only starts thread 8. Action 3 opens the policy link, and any other value
		// opens the terms link.
		switch (action) {
			default:
				// Any exception from startActivity, such as having no app to handle VIEW, is
				// swallowed, so a tap here never crashes.
				try {
					dialog.activity.startActivity(new Intent(
							"android.intent.action.VIEW", Uri.parse(dialog.activity
									.getResources().getString(
											R.string.dialog_terms_link_url))));
				} catch (Exception exception) {
				}
				break;

			case 0:
				dialog.accepted = true;
				dialog.dialog.dismiss();
				new PingThread(this, 6).start();
				break;

			case 2:
				new PingThread(this, 8).start();
				break;

			case 1:
				dialog.accepted = true;
				dialog.dialog.dismiss();
				new PingThread(this, 7).start();
				break;

			case 3:
				try {
					dialog.activity.startActivity(new Intent(
							"android.intent.action.VIEW", Uri.parse(dialog.activity
									.getResources().getString(
											R.string.dialog_policy_link_url))));
				} catch (Exception exception1) {
				}
				break;
		}
	}
}
