/*
 * Runs the banner system each frame. Every AdHud forwards its update to the shared AdManager,
 * which advances two timers, schedules banner refreshes and applies the pending flags that loader
 * code raises. Because the flags are consumed here on the update thread, sprites are swapped and
 * HUDs switched between frames.
 */
package app.ads2;

import org.andengine.engine.camera.hud.HUD;

public final class AdHud extends HUD {
	public final AdManager adManager;

	// === PUBLIC METHODS ===
	public AdHud(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public final void onManagedUpdate(float secondsElapsed) {
		AdManager manager = this.adManager;
		manager.onlineElapsed += secondsElapsed;
		manager.offlineElapsed += secondsElapsed;
		// Fires when the offline HUD is shown in mode 1 and onlineElapsed passes
		// onlineRefreshInterval (30 s). For example, after 31 s of frames the timer returns to 0
		// and a new catalog banner is picked.
		if (manager.activity.getEngine().getCamera().getHUD().equals(manager.offlineHud) && manager.onlineElapsed > manager.onlineRefreshInterval && manager.adMode == 1) {
			manager.onlineElapsed = 0.0F;
			manager.loadNextOfflineBanner();
		}
		// Fires when the online HUD is shown and offlineElapsed passes offlineRefreshInterval (60
		// s). It resets that timer and starts a BannerLoaderThread in mode 0.
		if (manager.activity.getEngine().getCamera().getHUD().equals(manager.onlineHud) && manager.offlineElapsed > manager.offlineRefreshInterval) {
			manager.offlineElapsed = 0.0F;
			new BannerLoaderThread(manager, 0).start();
		}
		// replace the banner sprite once a new texture has been prepared
		if (manager.pendingOnlineBanner) {
			manager.pendingOnlineBanner = false;
			// The camera shows the empty HUD while the old sprite is detached and disposed. The
			// online HUD comes back only if bannerActive is set.
			manager.activity.getEngine().getCamera().setHUD(manager.emptyHud);
			manager.onlineBanner.detachSelf();
			manager.onlineBanner.dispose();
			manager.onlineBanner = null;
			// The new sprite is centred: with screenWidth 800 and bannerWidth 480, x = 400 - 240 =
			// 160. It takes whatever atlasRegion currently holds.
			manager.onlineBanner = new OnlineAdSprite(this, manager.screenWidth / 2.0F - manager.bannerWidth / 2.0F, manager.bannerWidth, manager.bannerHeight, manager.atlasRegion, manager.vboManager);
			manager.onlineHud.attachChild(manager.onlineBanner);
			manager.onlineBanner.setZIndex(21);
			manager.onlineHud.sortChildren();
			if (manager.bannerActive) {
				manager.activity.getEngine().getCamera().setHUD(manager.onlineHud);
				// The "showed" event fires only while impressionLogged is false, then sets it.
				if (!manager.impressionLogged) {
					manager.impressionLogged = true;
					manager.analytics.activity.logAnalytics("Home ad banner showed", manager.targetPackage);
				}
			}
		}
		if (manager.pendingOfflineBanner) {
			manager.pendingOfflineBanner = false;
			manager.activity.getEngine().getCamera().setHUD(manager.emptyHud);
			// The old offline sprite is checked for null before it is detached and disposed.
			if (manager.offlineBanner != null) {
				manager.offlineBanner.detachSelf();
				manager.offlineBanner.dispose();
			}
			manager.offlineBanner = null;
			// Centred the same way, using offlineBannerWidth and the bannerRegion that
			// loadNextOfflineBanner built.
			manager.offlineBanner = new OfflineAdSprite(this, manager.screenWidth / 2.0F - manager.offlineBannerWidth / 2.0F, manager.offlineBannerWidth, manager.bannerHeight, manager.bannerRegion, manager.vboManager);
			manager.offlineHud.attachChild(manager.offlineBanner);
			manager.offlineBanner.setZIndex(21);
			manager.offlineHud.sortChildren();
			if (manager.bannerActive) {
				manager.activity.getEngine().getCamera().setHUD(manager.offlineHud);
				if (!manager.offlineImpressionLogged) {
					manager.offlineImpressionLogged = true;
					manager.analytics.activity.logAnalytics("Home ad banner offline showed", manager.offlineAdPackage);
				}
			}
		}
		// The two HUD flags only switch banners on the first time. Once bannerActive is true,
		// later HUD choices come from the swap branches above.
		if (manager.pendingOnlineHud) {
			manager.pendingOnlineHud = false;
			if (!manager.bannerActive) {
				manager.bannerActive = true;
				manager.activity.getEngine().getCamera().setHUD(manager.onlineHud);
			}
		}
		if (manager.pendingOfflineHud) {
			manager.pendingOfflineHud = false;
			if (!manager.bannerActive) {
				manager.bannerActive = true;
				// Reapplies the current mode so that the right offline sprites are visible before
				// the offline HUD is shown.
				manager.setAdMode(manager.adMode);
				manager.activity.getEngine().getCamera().setHUD(manager.offlineHud);
			}
		}
		// The base update runs last, after any swaps and HUD changes.
		super.onManagedUpdate(secondsElapsed);
	}
}
