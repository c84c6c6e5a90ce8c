// Stand-in for the Google Mobile Ads SDK, written from app/ads3/ActivityObserver; not the real library.
package com.google.android.gms.internal.ads;

public interface eu {
    void a(boolean foreground);
}
