// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package com.google.android.gms.ads;

/** Told when the player has watched a rewarded full-screen ad to its end. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
