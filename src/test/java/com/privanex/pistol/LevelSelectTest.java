/*
 * Checks level select, which the game names optionsScene. Each test starts a fresh game with
 * consent already saved, taps PLAY and then tests the home button, page scrolling and the finger
 * hint, a locked tile and the purchase button, reading scene fields and saved settings.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select: reached from PLAY through the advert step; pages, locked tiles, home, the unpaid purchase. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    /** Started from saved settings (consent given, no rating prompt), PLAY tapped: at level select. */
    private static Device levelSelect() {
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", 5).commit();
        Device device = new Device().waitForScene("startScene", 5);
        // (150, 310) is PLAY; the assertion below confirms that optionsScene is a
        // LevelSelectScene.
        device.tap(150, 310).waitForScene("optionsScene", 5);
        assertTrue(device.scene() instanceof LevelSelectScene);
        return device;
    }

    private static boolean locked(LevelSelectScene scene, int level) {
        // A tile counts as locked while its lock sprite is visible; the index is the tile, counted
        // from 0.
        return scene.locks[level].isVisible();
    }

    @Test
    public void playLeadsToLevelSelectAndHomeLeadsBack() {
        Device device = levelSelect();
        LevelSelectScene scene = (LevelSelectScene) device.scene();
        // From a fresh start, tile 0 is open and tile 1 is locked.
        assertFalse(locked(scene, 0));
        assertTrue(locked(scene, 1));

        // (40, 40) is the home button at the top left.
        device.tap(40, 40);
        assertTrue(device.scene() instanceof MainMenuScene);
        assertEquals("startScene", device.activity.currentScene);
    }

    @Test
    public void pagingMovesTheTilesAndTheFirstTapPutsTheFingerHintAway() {
        Device device = levelSelect();
        LevelSelectScene scene = (LevelSelectScene) device.scene();
        assertTrue(scene.fingerHint.isVisible());

        // (680, 430) is the next-page arrow; each page moves content 800 to the left, one camera
        // width, and the second's wait lets the move settle.
        device.tap(680, 430).waitFor(1);
        assertEquals(-800, scene.content.getX(), 0.1);
        assertFalse(scene.fingerHint.isVisible());
        assertTrue(Device.prefs().getBoolean("fingerClicked", false));

        device.tap(680, 430).waitFor(1);
        device.tap(680, 430).waitFor(1);
        // Two pages beyond the first: content stops at -1600, and the third tap leaves it there.
        assertEquals("the last page stays", -1600, scene.content.getX(), 0.1);
        // (120, 430) is the previous-page arrow, back one page to -800.
        device.tap(120, 430).waitFor(1);
        assertEquals(-800, scene.content.getX(), 0.1);
    }

    @Test
    public void aLockedTileOpensNothing() {
        Device device = levelSelect();
        // Tile 1's centre: 175 + 150 * 1 = 325, 150 + 150 * 0 = 150. A null gameScenes[1] shows
        // the level's scene was never created.
        device.tap(325, 150).waitFor(0.5);
        assertTrue(device.scene() instanceof LevelSelectScene);
        assertNull(device.activity.gameScenes[1]);
    }

    @Test
    public void theUnpaidPurchaseUnlocksNothing() {
        Device device = levelSelect();
        LevelSelectScene scene = (LevelSelectScene) device.scene();
        assertTrue(scene.purchaseButton.isVisible());

        // (720, 40) is the purchase button. With no payment completed, blockLevelUnlocked stays 0
        // and showads stays true.
        device.tap(720, 40).waitFor(0.5);
        assertTrue(device.scene() instanceof LevelSelectScene);
        assertTrue(locked(scene, 1));
        assertEquals(0, Device.prefs().getInt("blockLevelUnlocked", -1));
        assertTrue(Device.prefs().getBoolean("showads", false));
    }
}
