// Stand-in for the Unity Ads SDK, written from the game's calls; not the real library.
package com.unity3d.services.banners;

public final class BannerErrorInfo {
    BannerErrorInfo() {
    }
}
