/*
 * Runs one timed or startup job on a background thread, chosen by the action code given at
 * construction. The default action fills a settings map from activity fields and hands it to the
 * activity's consentManager. Actions 0 to 2 post a TaskRunnable to the UI thread around a short
 * sleep. Action 3 polls readiness flags, then switches the engine to the start scene and releases
 * the loading scene. Each job catches its own exceptions and ends.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.ads.TypedDelegate;
import app.menu.GameLayer;
import app.tasks.TaskRunnable;
import J2.l_2;
import l2.f_2;

public final class DelayedTaskThread extends Thread {

	public final int action;
	public final MainActivity activity;

	public DelayedTaskThread(final MainActivity mainActivity, final int typ) {

		super();

		this.action = typ;

		this.activity = mainActivity;

	}

	public void run() {

		final MainActivity activity = this.activity;

		switch (action) {

			default:

			try {

				// Any exception in this chain is printed and the thread ends without retrying.
				// That includes a null consentManager reaching the f call.
				final f_2 serviceLocator = f_2.b();

				serviceLocator.a();

				activity.consentManager = ((l_2) serviceLocator
				.d.b(l_2.class))
				.c();

				// The values are read from the activity fields at this moment, so reassigning
				// those fields later does not change the map.
				final Map<String, Object> params = new HashMap<>();
				params.put("max_ad_content_rating", "T"); // Maximum content rating (T for Teen)
				params.put("interstitial_period", activity.adIntervalMillis); // Interstitial ad display interval
				params.put("show_ad_on_exit", "false");
				params.put("show_banner_for_children", "true");
				params.put("more_button_mode", activity.consentMode);
				params.put("home_interstitial_button_mode", activity.homeInterstitialButtonMode);
				params.put("home_interstitial_offline_mode", activity.homeInterstitialOfflineMode);
				params.put("home_banner_offline_mode", activity.startSceneIndex);
				params.put("direct_button_mode", activity.adStateCounter);
				params.put("more_button_other_value", activity.developerUrl);
				params.put("show_my_review_window", activity.showMyReviewWindow);
				params.put("minimum_rating_for_review", activity.alertLevel);
				params.put("ask_for_review_during_the_game", activity.askForReviewDuringGame);
				params.put("dont_Show_Admob_Test", activity.adsRemoved);
				params.put("dont_Show_Unity_Test", activity.rewardedAdsRemoved);
				params.put("dont_Show_Yandex_Test", activity.interstitialAdsRemoved);

				activity.consentManager.f(params);

				activity.consentManager
				.a().j(new TypedDelegate(this, 11));

			}

			catch (Exception ex) { ex.printStackTrace(); }

			break;

			// The following actions delay runOnUiThread() calls only!

			case 0:

				try {

					// Sleeps 70 ms before posting, so the UI task runs no earlier than that.
					sleep(70);

					activity.runOnUiThread(new TaskRunnable(this, 11));

				}

				catch (InterruptedException ex)
				{ ex.printStackTrace(); }

				break;

			case 1:

				try {

					// Here the task is posted first and the 10 ms sleep comes after, so the sleep
					// does not delay the task.
					activity.runOnUiThread(new TaskRunnable(this, 14));

					sleep(10);
				}

				catch (InterruptedException ex)
				{ ex.printStackTrace(); }

				break;

			case 2:

				try {

					sleep(1);

					activity.runOnUiThread(new TaskRunnable(this, 15));

				}

				catch (InterruptedException ex)
				{ ex.printStackTrace(); }

				break;

			case 3: // Monitor the loading scene, waiting at most 10 checks for readiness

				try {

					sleep(10);

				}

				catch (final InterruptedException ex) {

					ex.printStackTrace();

					break;

				}

				// Each pass before i reaches 10 sleeps 500 ms and loops again until both
				// sceneReady and unityAdsReady are true. From i = 10 on, the flags are no longer
				// checked. The switch therefore happens after at most about 5 s (10 × 500 ms plus
				// the first 10 ms), even if a flag never turns true.
				for (int i = 0; ; i++)

				try {

					if ((i<10) ) {

						sleep(500);

						if (!activity.sceneReady || !activity.unityAdsReady) continue;

					}

					// If there is no engine yet, the loop still ends, and this thread never
					// switches the scene.
					if (MainActivity.currentEngine(activity) != null) {

						MainActivity.engineOf(activity).setScene(activity.startScene);

						activity.currentScene = "startScene";

						activity.updateAdVisibility();

						activity.hideSystemUi();

						// The splash texture is unloaded before its region reference is dropped.
						// After nulling, nothing here could reach the texture to free it.
						activity.splashRegion.getTexture().unload();

						activity.splashRegion = null;

						// Release the loading scene

						final GameLayer loadingScene = activity.loadingScene;

						if (loadingScene != null) {

							// Stopping updates and detaching modifiers, touch areas, handlers and
							// listeners cuts the references the loading scene holds. Dropping
							// activity.loadingScene then leaves it free to be collected.
							loadingScene.setIgnoreUpdate(true);

							loadingScene.clearEntityModifiers();

							loadingScene.clearTouchAreas();

							loadingScene.clearUpdateHandlers();

							loadingScene.setOnSceneTouchListener(null);

							loadingScene.setOnAreaTouchListener(null);

							activity.loadingScene = null;

						}

						System.gc();

					}

					break;

				}

				catch (final InterruptedException ex) { ex.printStackTrace(); break; }

				break;

		}

	}

}
