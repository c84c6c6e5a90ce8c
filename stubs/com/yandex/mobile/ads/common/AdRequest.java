// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.common;

// Banner request.
public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
