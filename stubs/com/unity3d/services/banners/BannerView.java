// Stand-in for the Unity Ads SDK, written from the game's calls; not the real library.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

// A plain view; it draws nothing.
public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    public BannerView(Activity activity, String placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Only loaded or failed is ever reported, set by ads.nofill; the real banner also reports
     * shown and clicks.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && System.getProperty("ads.nofill", "").contains("unity")) listener.onBannerFailedToLoad(this, new BannerErrorInfo());
            else if (listener != null) listener.onBannerLoaded(this);
        });
    }
}
