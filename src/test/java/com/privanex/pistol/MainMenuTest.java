/*
 * Drives the game's main menu through Robolectric and checks which page each control opens, the
 * analytics and preferences each records, the rating prompt and the exit dialog. Every test seeds
 * SharedPreferences through start before the first Device exists, so the consent dialog is skipped
 * and the prompt counter has a known value. events reads back the analytics calls that were logged
 * under the FirebaseAnalytics tag.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /** Starts with consent given and the rating prompt `alertShowen` starts away. */
    private static Device start(int alertShowen) {
        // commit() writes synchronously, so both values are stored before the Device on the next
        // line is created.
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", alertShowen).commit();
        return new Device().waitForScene("startScene", 3);
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // ShadowLog records each android.util.Log call made during the test; only the message text
        // is kept, so assertions compare the event name and bundle as one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg);
        return events;
    }

    @Test
    public void storeLinksOpenTheStore() {
        Device device = start(5);
        assertTrue(device.screen().contains("\"(Ad)\""));
        device.tap(145, 450);
        assertEquals("https://play.google.com/store/apps/details?id=com.privanex.pistol&referrer=utm_source%3Dpistol", device.nextIntent().getDataString());
        // Opening the store also marks feedback as shown.
        assertTrue(Device.prefs().getBoolean("feedbackShown", false));
        device.tap(596, 317);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", device.nextIntent().getDataString());
        // Across both taps exactly one analytics event is logged, so the developer-page link logs
        // nothing.
        assertEquals("[event more_button_clicked Bundle[{value=moreButtonMode_=_-2}]]", events().toString());
    }

    @Test
    public void socialLinksOpenTheirPages() {
        Device device = start(5).tap(35, 450);
        assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000000", device.nextIntent().getDataString());
        device.tap(35, 395);
        assertEquals("http://instagram.com/examplestudio", device.nextIntent().getDataString());
    }

    @Test
    public void similarAppIconOpensItsPageAndLogsTheClick() {
        Device device = start(5).tap(325, 450);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.chainsaw&referrer=utm_source%3Dpistol", device.nextIntent().getDataString());
        // The similar-app icon logs its own event name, which differs from the store link's.
        assertEquals("[event direct_button_clicked Bundle[{value=directButtonMode_=_-2}]]", events().toString());
    }

    @Test
    public void ratingPromptComesWhenItsCountIsReachedAndRateOpensTheStore() {
        Device first = start(1);
        // With the counter seeded at 1, the first start lowers it to 0 without prompting; the
        // restart below then shows the prompt.
        assertEquals(0, Device.prefs().getInt("alertShowen", -1));
        Device device = first.restart().waitForScene("alertDialogScene", 3).waitFor(1);
        assertTrue(device.screen().contains("\"like this game?\""));
        // The pause after the tap gives the prompt's second page time to appear before its text is
        // checked.
        device.tap(600, 315).waitFor(0.8);
        assertTrue(device.screen().contains("\"a review on Google Play?\""));
        device.tap(570, 315);
        assertEquals("https://play.google.com/store/apps/details?id=com.privanex.pistol&referrer=utm_source%3Dpistol", device.nextIntent().getDataString());
        assertEquals("startScene", device.activity.currentScene);
        assertTrue(Device.prefs().getBoolean("feedbackShown", false));
        // After Rate, the counter is left at 2 rather than 0, and feedbackShown is set as with the
        // store link.
        assertEquals(2, Device.prefs().getInt("alertShowen", -1));
    }

    @Test
    public void backAsksBeforeExitAndExitFinishes() {
        Device device = start(5).back();
        assertEquals("Exit the game?", shadowOf(device.dialog()).getTitle());
        // The negative answer must close the dialog, keep the menu scene and leave the activity
        // running; only the positive answer finishes it.
        device.press("negative");
        assertNull(device.dialog());
        assertEquals("startScene", device.activity.currentScene);
        assertFalse(device.activity.isFinishing());
        device.back().press("positive");
        assertTrue(device.activity.isFinishing());
    }
}
