/*
 * Background thread whose mode chooses its job. In mode 0, when the network is available, it
 * either starts an AdConfigTask to download the banner list or, if a parsed list is already
 * pending, asks the AdManager for its next package. Any other mode posts TaskRunnable(this, 9) to
 * the UI thread and then sleeps 10 ms.
 */
package app.ads2;

import app.tasks.TaskRunnable;
import app.util.GameUtils;

public final class BannerLoaderThread extends Thread {
    public final int mode;

    public final AdManager host;

    public BannerLoaderThread(AdManager host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (GameUtils.isNetworkAvailable(host.activity)) {
                    try {
                        // bannerPending is set by AdConfigTask once a list has been parsed, so an
                        // existing list is reused; any exception here is swallowed.
                        if (!host.bannerPending) {
                            (new AdConfigTask(host, 0)).execute(new String[]{AdConfigTask.serverUrl("https://promo.example/home_ads_banner/")});
                        } else
                            host.pickNextPackage();
                    } catch (Exception exception) {
                    }
                }
                return;
            }
            default: {
                try {
                    this.host.activity.runOnUiThread(new TaskRunnable(this, 9));
                    Thread.sleep(10L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                return;
            }
        }
    }
}
