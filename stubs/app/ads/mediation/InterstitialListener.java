// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.ads.mediation;

// Mediation interstitial listener (renamed).
public interface InterstitialListener {
}
