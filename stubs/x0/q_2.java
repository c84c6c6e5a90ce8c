// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package x0;

import android.util.Log;

// Logger: f() gives it; d = debug, e = error.
public final class q_2 {
    private static final q_2 instance = new q_2();

    public static q_2 f() {
        return instance;
    }

    public void d(String tag, String message, Throwable... errors) {
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
