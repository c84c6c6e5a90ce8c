// Stand-in for the Yandex Mobile Ads SDK, written from the game's calls; not the real library.
package com.yandex.mobile.ads.common;

// The stand-in passes null where the SDK may pass impression data.
public interface ImpressionData {
}
