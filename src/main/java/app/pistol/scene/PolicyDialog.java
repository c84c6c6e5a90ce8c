/*
 * Builds and shows the consent AlertDialog. It contains a title, the agreement text, a
 * privacy-policy text and underlined "Privacy Policy" and "EULA" links, each routed to
 * DialogClickListener modes 0 to 2. It also has an accept button and, unless consentChoice is 0, a
 * Cancel button. Before showing the dialog it hides the ad banners and sets the activity's scene
 * name to "alertDialogScene". On dismiss, DialogDismissListener restores both unless accepted is
 * set.
 */
package app.pistol.scene;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

public final class PolicyDialog {
	public final MainActivity activity;
	public AlertDialog dialog;
	/**
	 * Read by DialogDismissListener to decide whether to restore the start scene on dismiss.
	 */
	public boolean accepted;
	public PolicyDialog(MainActivity mainActivity) {
		this.activity = mainActivity;
		this.dialog = null;
		this.accepted = false;
	}
	public void show2() {
		MainActivity mainActivity = this.activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activity);
		builder.setTitle(R.string.pref_activity_title);
		// With consentChoice 0, the back key and outside taps cannot close the dialog, and no
		// Cancel button is added below.
		if (mainActivity.consentChoice==0) {
			builder.setCancelable(false);
		}
		// The scroll view holds a single vertical layout, so all the text rows can scroll as one
		// block.
		ScrollView scrollView = new ScrollView(mainActivity.getApplicationContext());
		LinearLayout linearLayout = new LinearLayout(mainActivity.getApplicationContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		TextView textView = new TextView(mainActivity.activity);
		textView.setText(R.string.agreement_title);
		linearLayout.addView(textView);
		textView = new TextView(mainActivity.activity);
		textView.setText(R.string.privacy_policy);
		textView.setOnClickListener(new DialogClickListener(this, 0));
		linearLayout.addView(textView);
		textView = new TextView(mainActivity.activity);
		textView.setText(R.string.gdpr_title);
		linearLayout.addView(textView);
		textView = new TextView(mainActivity.activity);
		// The leading newline adds a blank line above the link; the underline covers all 15
		// characters.
		SpannableString spannableString = new SpannableString("\nPrivacy Policy");
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		textView.setText(spannableString);
		textView.setOnClickListener(new DialogClickListener(this, 1));
		linearLayout.addView(textView);
		textView = new TextView(mainActivity.activity);
		spannableString = new SpannableString("EULA");
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		textView.setText(spannableString);
		textView.setOnClickListener(new DialogClickListener(this, 2));
		linearLayout.addView(textView);
		builder.setView(scrollView);
		builder.setPositiveButton("I accept", new DialogClickListener2(this, 0));
		if (mainActivity.consentChoice!=0)
			builder.setNegativeButton("Cancel", new DialogChoiceListener(2));
		// Marked accepted in advance, so dismissing leaves the scene name as set below rather than
		// returning to "startScene".
		if (mainActivity.consentChoice==0)
			this.accepted = true;
		builder.setOnDismissListener(new DialogDismissListener(this,0));
		// Ads are hidden and the scene name is switched before the dialog appears; the dismiss
		// listener reverses both.
		mainActivity.hideAdBanners();
		mainActivity.currentScene = "alertDialogScene";
		// Kept in a field so other code can reach the dialog that is showing.
		this.dialog = builder.create();
		this.dialog.show();
	}
}
