// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.util;

import android.os.Looper;

// Main-thread precondition (renamed).
public final class Checks {
    private Checks() {
    }

    public static void requireMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
