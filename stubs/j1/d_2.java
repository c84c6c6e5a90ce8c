// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package j1;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

// Ad request (obfuscated name).
public class d_2 {
    public final Bundle extras;

    public d_2(AdRequest.Builder builder) {
        this.extras = new Bundle(builder.extras);
    }
}
