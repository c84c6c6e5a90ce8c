/*
 * Starts one local promo server for the whole class and checks the house ads that the game builds
 * from what it serves: the banner on the main menu and the promo screen at the advert step. Before
 * each test, system properties point the game at that server and leave every ad network unfilled,
 * and the saved settings skip the start-up prompts. Each test then builds a fresh Device, drives
 * it with taps in 800x480 camera coordinates and reads the activity's public fields and the
 * started intents. After each test the properties are cleared.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import promo.PromoServer;

/** House ads: the home banner and the promo screen, fed by the promo server stand-in (src/test/resources/promo). */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    /**
     * Each package the server offers; the banner's target and the promo's label must be one of
     * these.
     */
    private static final List<String> SERVED = Arrays.asList("com.example.rocket", "com.example.laser", "com.example.tank");
    /**
     * A store link is this prefix, the package, then the referrer query that the tests expect.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static PromoServer server;
    private static String url;

    /**
     * Runs once, before any Device in this class is built, so every test shares this server's URL;
     * stopServer shuts it down after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new PromoServer();
        url = server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void savedState() {
        // Must be set before the Device is built: its constructor reads promo.server and starts
        // its own server only when the property is unset.
        System.setProperty("promo.server", url);
        // No ad network fills (the stand-ins' setting), so the advert step falls through to the house ad.
        System.setProperty("ads.nofill", "admob,unity,yandex");
        // commit() writes synchronously, so MainActivity reads these values when Device's
        // constructor runs setup().
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", 5).commit();
    }

    @After
    public void clearServer() {
        // Without this, a Device built later outside this class would keep pointing at this
        // server, which stops after the class.
        System.clearProperty("promo.server");
        System.clearProperty("ads.nofill");
    }

    private static Device mainMenu() {
        // The extra second of looper and real time runs past the scene switch before a test
        // inspects the menu.
        return new Device().waitForScene("startScene", 5).waitFor(1);
    }

    /** PLAY on the main menu with no SDK ad ready: the advert step, then its house ad after 1.2 s. */
    private static Device advertStep(Device d) {
        // (150, 300) is PLAY. waitForScene gives the game up to 3 s to switch to promoScene.
        return d.tap(150, 300).waitForScene("promoScene", 3);
    }

    @Test
    public void homeBannerShowsTheServersImageAndItsTapOpensTheStore() {
        Device d = mainMenu();
        app.ads2.AdManager banner = d.activity.homeScene;
        // The full screen dump is the failure message. The banner's line reads x 93, width 615: it
        // spans 93 to 708 of the 800-wide camera.
        assertTrue(d.screen(), d.screen().contains("hud: OnlineAdSprite @93,0 615x60"));
        // home_ads_banner.txt "com.example.rocket 3 com.example.laser 1 com.example.tank 2": each package as often as its weight
        assertEquals(Arrays.asList("com.example.rocket", "com.example.rocket", "com.example.rocket", "com.example.laser",
            "com.example.tank", "com.example.tank"), banner.packageCandidates);
        String shown = banner.targetPackage;
        assertTrue(shown, SERVED.contains(shown));
        assertEquals(615f, banner.onlineBanner.getTextureRegion().getWidth(), 0f); // the server's <package>_hor.png

        // (400, 30) lies inside the banner's 93..708 by 0..60 box.
        d.tap(400, 30);
        // %3D is the URL-encoded '=', so the referrer decodes to utm_source=pistol.
        assertEquals(STORE + shown + "&referrer=utm_source%3Dpistol", d.nextIntent().getDataString());
    }

    @Test
    public void advertStepShowsTheServersPromoWhoseStoreButtonOpensTheStoreThenLevelSelect() {
        Device d = advertStep(mainMenu());
        app.ads2.PromoScreen promo = d.activity.promoScene.adOverlay;
        assertEquals("promoScene", d.activity.currentScene);
        assertSame(d.activity.promoScene, d.scene());
        assertTrue(SERVED.contains(promo.label));
        assertTrue(promo.panel.isVisible());
        assertSame(promo.atlasRegion, promo.panel.getTextureRegion());
        // With the server reachable, the atlas panel shows and promoImage stays hidden; the
        // offline test checks the reverse.
        assertFalse(promo.promoImage.isVisible());

        // (60, 420) is the store button at the bottom left.
        d.tap(60, 420).waitFor(0.1);
        assertEquals(STORE + promo.label + "&referrer=utm_source%3Dpistol", d.nextIntent().getDataString());
        d.waitForScene("optionsScene", 2);
        assertEquals("optionsScene", d.activity.currentScene);
        assertSame(d.activity.optionsScene, d.scene());
    }

    @Test
    public void withoutTheServerNoBannerIsFetchedAndTheOfflinePromoShowsAndCloseReturnsToLevelSelect() throws Exception {
        // Starting and then stopping a server gives a loopback URL with nothing listening, so
        // every fetch fails. The property is set before the Device is built, so Device starts no
        // server of its own.
        PromoServer gone = new PromoServer();
        System.setProperty("promo.server", gone.start());
        gone.stop();
        Device d = mainMenu();
        // No fetched banner; the offline one shows only when Remote Config's home_banner_offline_mode asks (default 0).
        assertFalse(d.activity.homeScene.bannerLoaded);
        assertFalse(d.screen().contains("OnlineAdSprite"));

        advertStep(d);
        app.ads2.PromoScreen promo = d.activity.promoScene.adOverlay;
        assertEquals("promoScene", d.activity.currentScene);
        assertTrue(promo.promoImage.isVisible());
        assertTrue(promo.nextPath, promo.nextPath.startsWith("gfx/home_interstitial_offline_land/"));

        // (740, 420) is the close button; a null nextIntent shows that no store link was opened.
        d.tap(740, 420).waitForScene("optionsScene", 2);
        assertNull(d.nextIntent());
        assertEquals("optionsScene", d.activity.currentScene);
    }
}
