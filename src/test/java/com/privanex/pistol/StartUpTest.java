/*
 * Checks the first-launch consent flow: the privacy dialog, the pages its links open, the
 * consentMode each answer stores, and reopening the choice later from the main menu's privacy
 * options. Robolectric resets SharedPreferences between tests, so each test begins as a first
 * launch unless it seeds preferences itself.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.pistol.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void firstStartAsksForConsentAndLaterStartsDoNot() {
        Device device = new Device().waitForScene("alertDialogScene", 5);
        assertEquals("Privacy policy", shadowOf(device.dialog()).getTitle());
        device.press("positive").waitForScene("startScene", 7);
        assertTrue(device.scene() instanceof MainMenuScene);
        // Accepting stores consentMode 1; the non-personalized answer in the next test stores 2.
        assertEquals(1, Device.prefs().getInt("consentMode", 0));

        // Seeding alertShowen keeps the rating prompt from appearing after the restart, so no
        // dialog is expected there.
        Device.prefs().edit().putInt("alertShowen", 5).commit();
        Device again = device.restart().waitForScene("startScene", 3);
        assertTrue(again.scene() instanceof MainMenuScene);
        assertNull(again.dialog());
    }

    @Test
    public void consentDialogLinksOpenTheirPagesAndNonPersonalizedAdsAreSaved() {
        Device device = new Device().waitForScene("alertDialogScene", 5);
        // The link clicks leave the dialog open, so the choice can still be made afterwards.
        device.click("Privacy Policy");
        assertEquals("https://www.example.com/privacy", device.nextIntent().getDataString());
        device.click("EULA");
        assertEquals("https://www.example.com/terms", device.nextIntent().getDataString());
        device.click("Accept with non-personalized ads").waitForScene("startScene", 7);
        assertNull(device.dialog());
        assertTrue(device.scene() instanceof MainMenuScene);
        assertEquals(2, Device.prefs().getInt("consentMode", 0));
    }

    @Test
    public void privacyOptionsShowTheChoiceOpenTheSamePagesAndGiveConsentAsksAgain() {
        // Starting in mode 2 makes the options dialog report the non-personalized choice.
        Device.prefs().edit().putInt("consentMode", 2).putInt("alertShowen", 5).commit();
        Device device = new Device().waitForScene("startScene", 3).tap(255, 450).waitFor(0.1);
        assertEquals("Privacy options", shadowOf(device.dialog()).getTitle());
        assertTrue(device.screen().contains("\n  Your choice: non-personalized ads\n"));
        device.click("Privacy Policy");
        assertEquals("https://www.example.com/privacy", device.nextIntent().getDataString());
        device.click("EULA");
        assertEquals("https://www.example.com/terms", device.nextIntent().getDataString());
        // Give Consent reopens the first-launch Privacy policy dialog, and accepting it there
        // changes the stored mode from 2 to 1.
        device.click("Give Consent").waitFor(0.5);
        assertEquals("Privacy policy", shadowOf(device.dialog()).getTitle());
        device.press("positive").waitForScene("startScene", 7);
        assertEquals(1, Device.prefs().getInt("consentMode", 0));
    }
}
