// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import android.os.Handler;
import android.os.Looper;

// Main thread: a is its Handler, a() checks the caller is on it.
public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private y_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
