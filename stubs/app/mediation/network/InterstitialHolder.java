// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.mediation.network;

import com.google.ads.mediation.MediationAdListener;

// Mediation full-screen holder (renamed).
public class InterstitialHolder {
    public MediationAdListener listener;
}
