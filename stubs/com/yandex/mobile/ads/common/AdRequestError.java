// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    public AdRequestError() {
    }
}
