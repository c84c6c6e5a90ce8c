/*
 * Runs one of three ad-related steps against the MainActivity, chosen by index. Index 1
 * initializes Mobile Ads and then posts an index-2 task to the UI thread, so when started that way
 * the index-2 step comes after initialization. The index-2 step loads the banner and builds an ad
 * request whose extras depend on the activity's consentChoice. It then hands that request to the
 * top banner and loads the interstitial.
 */
package app.pistol.scene;

import android.os.Bundle;

import com.privanex.pistol.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class AdsInitTask implements Runnable {
    public final int index;
    public final MainActivity activity;


    public AdsInitTask(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Any index other than 0 or 1, negatives included, falls to the default branch.
        switch (this.index) {
            case 0 -> {
                MainActivity mainActivity = this.activity;
                // getClass() throws NullPointerException when activity is null, so a missing
                // activity fails here, before the call below.
                mainActivity.getClass();
                l2.f_2.e(mainActivity);
            }
            case 1 -> {
                MainActivity mainActivity = this.activity;
                MobileAds.initialize(mainActivity, new AdInitListener());
                // Posting a new task with index 2 runs the request-building step on the UI thread
                // after initialize has been called.
                mainActivity.runOnUiThread(new AdsInitTask(mainActivity, 2));
            }
            default -> {
                MainActivity mainActivity = this.activity;
                mainActivity.loadBannerAd();
                Bundle bundle = new Bundle();
                // max_ad_content_rating is sent with every request, whatever the consent choice.
                bundle.putString(
                        "max_ad_content_rating",
                        mainActivity.maxAdContentRating
                );
                int consent = mainActivity.consentChoice;
                // consentChoice 0 and 1 send only the rating. 2 adds npa and rdp, and 3 adds those
                // plus tag_for_under_age_of_consent. Any other value builds no request and leaves
                // interstitialBannerLoader as it was.
                if (consent != 1 && consent != 0) {
                    if (consent == 2) {
                        bundle.putString("npa", "1");
                        bundle.putInt("rdp", 1);
                        AdRequest.Builder builder4 = (AdRequest.Builder) new AdRequest.Builder(1).h(bundle);
                        mainActivity.interstitialBannerLoader = new j1.d_2(builder4);
                    } else if (consent == 3) {
                        bundle.putString("npa" , "1");
                        bundle.putInt("rdp" , 1);
                        bundle.putBoolean("tag_for_under_age_of_consent", true);
                        AdRequest.Builder builder4 = (AdRequest.Builder) new AdRequest.Builder(1).h(bundle);
                        mainActivity.interstitialBannerLoader = new j1.d_2(builder4);
                    }
                } else {
                    AdRequest.Builder builder10 = (AdRequest.Builder) new AdRequest.Builder(1).h(bundle);
                    mainActivity.interstitialBannerLoader = new j1.d_2(builder10);
                }
                j1.i_2 bannerView = mainActivity.topBannerAd;
                // The request reaches the banner only when both the banner and a loader exist; a
                // null banner just skips this step.
                if (bannerView != null && mainActivity.interstitialBannerLoader != null) {
                    bannerView.b(mainActivity.interstitialBannerLoader);
                }
                mainActivity.loadInterstitialAd();
            }
        }
    }
}
