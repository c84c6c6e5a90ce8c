// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package m3;

import com.google.ads.mediation.MediationAdListener;

// Mediation banner adapter (obfuscated name): b = listener, c = holder.
public class b_2 {
    public MediationAdListener b;
    public a_2 c;
}
