/*
 * Background thread for a PromoScreen. Mode 0 acts only when the device is online: it requests the
 * interstitial configuration through AdConfigTask, or picks a package directly while the screen is
 * busy, and it drops any exception. Other modes post TaskRunnable 10 to the UI thread, then sleep
 * 10 ms.
 */
package app.ads2;

import app.tasks.TaskRunnable;

import app.util.GameUtils;

public final class AdWorker extends Thread {
	public final int mode;
	public final PromoScreen owner;

	// === PUBLIC METHODS ===
	public AdWorker(PromoScreen promoScreen, int mode) {
		this.mode = mode;
		owner = promoScreen;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				PromoScreen promoScreen = owner;
				if (GameUtils.isOnline(promoScreen.activity)) {
					try {
						if (!promoScreen.busy) {
							new AdConfigTask(promoScreen, 1).execute(new String[]{AdConfigTask.serverUrl("https://ads.example/home_ads_interstitial/")});
						} else {
							promoScreen.pickPackage();
						}
					} catch (Exception e) {
					}
				}
				break;
			default:
				try {
					this.owner.activity.runOnUiThread(new TaskRunnable(this, 10));
					Thread.sleep(10L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		}
	}
}
