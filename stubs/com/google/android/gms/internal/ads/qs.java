// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

import app.ads.mediation.InterstitialListener;

// Mediation adapter listener (obfuscated name); c holds a pb.
public class qs implements InterstitialListener {
    public Object c;
}
