// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package adapters;

import adlisteners.AdLoadedListener;
import app.ads.callbacks.AdEventListener;
import com.google.ads.mediation.MediationAdListener;
import com.google.android.gms.internal.ads.kd;

// Mediation interstitial holder (renamed).
public class AdHolder1 {
    public MediationAdListener callback;
    public AdEventListener relay;
    public final Store store = new Store();
    public AdLoadedListener loadedListener;

    public static final class Store {
        public kd ad;
    }
}
