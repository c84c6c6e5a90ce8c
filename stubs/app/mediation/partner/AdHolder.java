// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.mediation.partner;

import com.google.ads.mediation.MediationAdListener;

// Mediation full-screen holder (renamed).
public class AdHolder {
    public MediationAdListener listener;
}
