// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package j1;

import android.content.Context;

// Ad view (obfuscated name).
public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
