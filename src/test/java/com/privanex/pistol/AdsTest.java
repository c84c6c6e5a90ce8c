package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.pistol.scene.AdvertisingScene;
import app.pistol.scene.GameScene3;
import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.PromoScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Third-party ads around the scenes: banners, the interstitial of the advert step, the rewarded ad that unlocks a level. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Started from saved settings (consent given, no rating prompt), at the main menu with the ads loaded. */
    private static Device menu() {
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", 5).commit();
        return new Device().waitForScene("startScene", 5).waitFor(1);
    }

    /** The ad banners on screen (the views above the game's view). */
    private static int bannersShown(Device device) {
        ViewGroup banners = device.activity.adContainer;
        int shown = 0;
        for (int i = 0; i < banners.getChildCount(); i++) if (banners.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    @Test
    public void bannersShowOnTheMenusAndHideInDialogsAndLevels() {
        Device device = menu();
        assertEquals(1, bannersShown(device));

        device.back();
        assertNotNull(device.dialog());
        assertEquals(0, bannersShown(device));
        device.press("negative");
        assertEquals(1, bannersShown(device));

        device.tap(150, 310).waitForScene("optionsScene", 5);
        assertEquals(1, bannersShown(device));
        device.tap(175, 150);
        assertTrue(device.scene() instanceof AdvertisingScene);
        device.waitForScene("gameScene", 6);
        assertTrue(device.scene() instanceof GameScene3);
        assertEquals(0, bannersShown(device));
    }

    @Test
    public void theAdvertStepShowsAnInterstitialWhenDueAndNoneWithinTheInterval() {
        Device device = menu();
        // Due: the ad shows and closes at once, and its close leads on to level select.
        device.tap(150, 310);
        assertTrue(device.scene() instanceof LevelSelectScene);

        // Within the interval: the advert scene stays about four seconds, then level select.
        device.tap(40, 40).tap(150, 310).waitFor(1);
        assertTrue(device.scene() instanceof AdvertisingScene);
        assertEquals("loadingInGameScene", device.activity.currentScene);
        device.waitForScene("optionsScene", 6);
        assertTrue(device.scene() instanceof LevelSelectScene);
    }

    @Test
    public void aNetworkWithoutAdsFallsToTheNextAndWithoutAnyTheHouseAdShows() {
        // The stand-ins' setting ads.nofill makes the named networks answer "no fill".
        System.setProperty("ads.nofill", "admob");
        try {
            Device device = menu();
            assertEquals(View.VISIBLE, device.activity.bannerView.getVisibility());
            assertEquals(1, bannersShown(device));
            device.tap(150, 310);
            assertTrue(device.scene() instanceof LevelSelectScene);

            System.setProperty("ads.nofill", "admob,unity,yandex");
            device = menu();
            assertEquals(0, bannersShown(device));
            device.tap(150, 310).waitFor(2);
            assertTrue(device.scene() instanceof PromoScene);
        } finally {
            System.clearProperty("ads.nofill");
        }
    }

    @Test
    public void aWatchedRewardedAdUnlocksTheNextLevelAndSavesIt() {
        Device device = menu();
        device.tap(150, 310).waitForScene("optionsScene", 5).waitFor(0.5);
        LevelSelectScene scene = (LevelSelectScene) device.scene();
        assertTrue(scene.locks[1].isVisible());

        device.tap(400, 428).waitFor(1);
        assertFalse(scene.locks[1].isVisible());
        assertTrue(scene.locks[2].isVisible());
        assertEquals(1, Device.prefs().getInt("blockLevelUnlocked", 0));
    }
}
