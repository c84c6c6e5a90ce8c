// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
