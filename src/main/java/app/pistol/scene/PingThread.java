/*
 * Runs one job on a background thread, chosen by type. Types 0 to 8 cast target to a specific UI
 * object and post a TaskRunnable with a fixed code (16, then 18 to 25) to that object's activity
 * UI thread; every type except 0 then sleeps briefly. Any other type treats target as a map of
 * query parameters, sends one HTTP request with them to a fixed ping URL and only logs the
 * outcome.
 */
package app.pistol.scene;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.tasks.TaskRunnable;

public final class PingThread extends Thread {
	/**
	 * The required type of target depends on type; a mismatch throws ClassCastException on this
	 * thread.
	 */
	public final Object target;
	public final int type;

	public PingThread(final Object target, final int type) {
		super();
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
		// Type 0 posts code 16 and ends at once, with no sleep.
		case 0:

			((PromoScene) target).activity.runOnUiThread(new TaskRunnable(this, 16));
			break;
		case 1:
			try {
				((LevelButton) target).owner.activity
						.runOnUiThread(new TaskRunnable(this, 18));

				// The sleep only delays the end of this worker thread; the posted task runs on the
				// UI thread whenever that thread reaches it.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		case 2:

			try {
				((MenuItemSprite) target).scene.activity.activity
						.runOnUiThread(new TaskRunnable(this, 19));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;

		case 3:
			try {
				((PlayButton) target).owner.activity.runOnUiThread(new TaskRunnable(
						this, 20));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			break;

		case 4:
			try {
				((MenuButtonSprite) target).scene.activity.runOnUiThread(new TaskRunnable(
						this, 21));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;

		case 5:
			try {
				((MenuIconButton5) target).mainMenuScene.activity.runOnUiThread(new TaskRunnable(
						this, 22));

				// Type 5 waits 300 ms instead of 10.
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		case 6:
			try {
				((DialogClickListener3) target).dialog.activity
						.runOnUiThread(new TaskRunnable(this, 23));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			break;

		// Types 6, 7 and 8 all reach the activity through a DialogClickListener3's dialog and
		// differ only in the task code: 23, 24 or 25.
		case 7:
			try {
				((DialogClickListener3) target).dialog.activity
						.runOnUiThread(new TaskRunnable(this, 24));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			break;
		case 8:
			try {
				((DialogClickListener3) target).dialog.activity
						.runOnUiThread(new TaskRunnable(this, 25));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		default:

			// The URL is built before the try below, so an exception while casting or building it
			// is not caught by the logging handlers.
			final HashMap<String, String> internalParams = (HashMap<String, String>) target;
			final Uri.Builder builder = Uri
					.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();

			// Add each parameter to the ping URL.
			for (final String key : internalParams.keySet()) {
				// HashMap iteration order is unspecified, so the order of parameters in the URL
				// can vary from run to run.
				builder.appendQueryParameter(key, internalParams.get(key));
			}

			final String url = builder.build().toString();

			try {
				final HttpURLConnection connection = (HttpURLConnection) new URL(url)
						.openConnection();

				try {
					// Trigger the request; the response code tells whether it succeeded.
					final int response = connection.getResponseCode();

					// Any code outside 200 to 299, such as 404 or 500, is only logged as a
					// warning; nothing is retried.
					if ((response < 200) || (response >= 300)) {
						// 65 plus the URL length is only the builder's starting capacity; the
						// builder grows if the message is longer.
						int l = 65;
						l += String.valueOf(url).length();

						Log.w("HttpUrlPinger", new StringBuilder(l)
								.append("Received non-success response code ").append(response).append(" from pinging URL: ")
								.append(url).toString());
					}

				} finally {
					// disconnect runs in finally, so the connection is released whether reading
					// the response code succeeded or threw.
					connection.disconnect();
				}

			}

			catch (IndexOutOfBoundsException e) {
				final String errorMessage = e.getMessage();

				final int l = androidx.datastore.preferences.protobuf.a0
						.m(androidx.datastore.preferences.protobuf.a0.m(32, url), errorMessage);

				Log.w("HttpUrlPinger", new StringBuilder(l).append("Error while parsing ping URL: ").append(url).append(". ")
						.append(errorMessage).toString(), e);

			} catch (IOException | RuntimeException e) {
				final String errorMessage = e.getMessage();

				final int l = androidx.datastore.preferences.protobuf.a0
						.m(androidx.datastore.preferences.protobuf.a0.m(27, url), errorMessage);

				Log.w("HttpUrlPinger", new StringBuilder(l).append("Error while pinging URL: ").append(url).append(". ")
						.append(errorMessage).toString(), e);
			}

			break;

		}
	}
}
