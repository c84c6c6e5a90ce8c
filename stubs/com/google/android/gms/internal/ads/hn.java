// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

import j1.j_2;

// Mediation banner delegate (obfuscated name).
public class hn {
    public static Object g4(j_2 error) {
        return error;
    }

    public void d4(Object error) {
    }
}
