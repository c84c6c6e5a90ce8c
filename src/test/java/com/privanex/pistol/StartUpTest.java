package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        assertEquals(1, Device.prefs().getInt("consentMode", 0));

        Device.prefs().edit().putInt("alertShowen", 5).commit();
        Device again = new Device().waitForScene("startScene", 3);
        assertTrue(again.scene() instanceof MainMenuScene);
        assertNull(again.dialog());
    }

    @Test
    public void consentDialogLinksOpenTheirPagesAndNonPersonalizedAdsAreSaved() {
        Device device = new Device().waitForScene("alertDialogScene", 5);
        View root = device.dialog().getWindow().getDecorView();
        find(root, "\nPrivacy Policy").performClick();
        assertEquals("https://www.example.com/privacy", device.nextIntent().getDataString());
        find(root, "EULA").performClick();
        assertEquals("https://www.example.com/terms", device.nextIntent().getDataString());
        find(root, "Accept with non-personalized ads").performClick();
        device.waitForScene("startScene", 7);
        assertNull(device.dialog());
        assertTrue(device.scene() instanceof MainMenuScene);
        assertEquals(2, Device.prefs().getInt("consentMode", 0));
    }

    @Test
    public void privacyOptionsShowTheChoiceAndOpenTheSamePages() {
        Device.prefs().edit().putInt("consentMode", 2).putInt("alertShowen", 5).commit();
        Device device = new Device().waitForScene("startScene", 3).tap(255, 450).waitFor(0.1);
        assertEquals("Privacy options", shadowOf(device.dialog()).getTitle());
        View root = device.dialog().getWindow().getDecorView();
        assertEquals("\nYour choice: non-personalized ads", find(root, "\nYour choice: non-personalized ads").getText().toString());
        find(root, "\nPrivacy Policy").performClick();
        assertEquals("https://www.example.com/privacy", device.nextIntent().getDataString());
        find(root, "EULA").performClick();
        assertEquals("https://www.example.com/terms", device.nextIntent().getDataString());
        device.press("positive");
        assertEquals("startScene", device.activity.currentScene);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
