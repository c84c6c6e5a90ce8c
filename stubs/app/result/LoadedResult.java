// Stand-in for a UMP consent type under the renamed name the game uses, written from the game's calls; not the real library.
package app.result;

import android.app.Activity;

// A loaded consent form (W1.j_2); a() shows it and calls back when it is dismissed.
public interface LoadedResult {
    void a(Activity activity, app.pistol.callback.Callback onDismissed);
}
