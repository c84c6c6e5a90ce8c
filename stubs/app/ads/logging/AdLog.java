// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.ads.logging;

import android.util.Log;

// Ads logger (renamed).
public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(Throwable t, String message) {
        Log.w("Ads", message, t);
    }
}
