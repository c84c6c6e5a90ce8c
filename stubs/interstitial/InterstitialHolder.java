// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package interstitial;

import adlisteners.AdLoadedListener;
import app.ads.callbacks.AdEventListener;
import com.google.ads.mediation.MediationAdListener;
import fullscreen.AdLoadResult;

// Mediation interstitial holder (renamed).
public class InterstitialHolder {
    public MediationAdListener mediationCallback;
    public AdEventListener contentCallback;
    public final State adState = new State();
    public AdLoadedListener loadedListener;

    public static final class State {
        public AdLoadResult loadedAd;
    }
}
