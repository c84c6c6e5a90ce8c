// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package I1;

import android.util.Log;

// API client: a = disconnect with a reason, b = deliver a connection result.
public class c_2 {
    public void a(String reason) {
        Log.i("GoogleApiClient", reason);
    }

    public void b(H1.b_2 result) {
    }
}
