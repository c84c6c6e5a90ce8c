// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package com.google.android.gms.ads;

/** The reward of a watched ad. */
public interface RewardItem {
}
