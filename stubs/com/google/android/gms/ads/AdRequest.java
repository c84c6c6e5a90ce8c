// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package com.google.android.gms.ads;

import android.os.Bundle;

// The request itself is j1.d_2, built from this builder.
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        public Builder(int unused) {
        }

        // Adds the network extras (max_ad_content_rating, npa, rdp, ...).
        public Builder h(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
