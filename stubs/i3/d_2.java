// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package i3;

import com.google.ads.mediation.MediationAdListener;

// Mediation banner adapter (obfuscated name): b = listener, c = holder.
public class d_2 {
    public MediationAdListener b;
    public c_2 c;
}
