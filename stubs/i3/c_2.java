// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package i3;

import android.view.ViewGroup;

// Mediation banner holder (obfuscated name): h = container, k = ad view.
public class c_2 {
    public ViewGroup h;
    public j1.g_2 k;
}
