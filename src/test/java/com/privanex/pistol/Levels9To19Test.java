/*
 * Opens levels 9 to 19 from tiles 8 to 18, paging level select when needed, and runs each level's
 * main action. Tests check the sounds played, drained after a 0.2 s wait, and the fields each
 * scene exposes. Shared helpers cover the slide pistols and the grenades. One test also moves from
 * level 15 to level 16 through level select and then runs the main looper on for a minute to check
 * that level select is still the scene.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.game.scene.GameLevel;
import app.game.scene.ShootScene;
import app.pistol.scene.GameScene4;
import app.pistol.scene.GameScene6;
import app.pistol.scene.GameScene8;
import app.pistol.scene.GameScene9;
import app.pistol.scene.LevelScene;
import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.MenuScene;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Levels 9 to 19 (tiles 8 to 18): each opens from its tile and its main action runs. */
@RunWith(RobolectricTestRunner.class)
public class Levels9To19Test {
    /** Started with every level open: PLAY, the tile's page, the tile; returns once the level runs. */
    private static Device open(int tile) {
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", 5).putInt("blockLevelUnlocked", 18).commit();
        Device device = new Device().waitForScene("startScene", 5);
        device.tap(150, 300).waitForScene("optionsScene", 10);
        // Eight tiles per page, so tile 10 needs one next-page tap and tile 16 needs two.
        for (int page = 0; page < tile / 8; page++) device.tap(680, 430).waitFor(1);
        // Tile 10 is on its page's first row: x = 175 + 150 * 2 = 475, y = 150 + 150 * (10 % 8 /
        // 4) = 150.
        device.tap(175 + 150 * (tile % 4), 150 + 150 * (tile % 8 / 4)).waitForScene("gameScene", 10);
        assertSame(device.activity.gameScenes[tile], device.scene());
        // Drains the sounds played while loading, so later checks see only the test's own.
        device.soundsPlayed();
        return device;
    }

    private static List<String> sounds(Device device) {
        // The 0.2 s wait lets sounds started by the last step play before the list is drained.
        return device.waitFor(0.2).soundsPlayed();
    }

    /** Single-shot pistols: the slide pulled back and forward chambers the round the trigger fires. */
    private static void slidePistol(int tile, float tx, float ty, float sx, float sy, float travel, String shot) {
        Device device = open(tile);
        LevelScene scene = (LevelScene) device.scene();
        device.tap(tx, ty);
        assertTrue(sounds(device).contains("mfx/empty.ogg"));

        // Pulls the slide right by travel, then returns it to 10 left of where it started.
        device.swipe(sx, sy, sx + travel, sy).swipe(sx + travel, sy, sx - 10, sy);
        assertTrue(scene.triggerPending);
        device.tap(tx, ty);
        assertTrue(sounds(device).contains(shot));
        // The shot clears the pending trigger set by the slide.
        assertFalse(scene.triggerPending);
    }

    @Test
    public void level9() {
        slidePistol(8, 650, 242, 300, 200, 120, "9/shot_1.ogg");
    }

    @Test
    public void level10() {
        slidePistol(9, 611, 259, 200, 228, 90, "10/shot_1.ogg");
    }

    @Test
    public void level12() {
        slidePistol(11, 526, 217, 300, 204, 80, "12/shot.ogg");
    }

    @Test
    public void level11MagazineBoltSingleShotAndReload() {
        Device device = open(10);
        GameScene9 scene = (GameScene9) device.scene();
        device.tap(448, 247);
        assertTrue(sounds(device).contains("mfx/empty.ogg"));

        // Magazine at (560, 350), then bolt at (480, 50), each given 0.7 s for its animation.
        device.tap(560, 350).waitFor(0.7).tap(480, 50).waitFor(0.7);
        device.tap(550, 230).tap(550, 230).tap(448, 247);
        assertTrue(sounds(device).contains("11/endshooting3.ogg"));
        // One single shot from 32, the count that the next magazine tap restores.
        assertEquals(31, scene.ammoCount);
        device.tap(560, 350).waitFor(0.7);
        assertEquals(32, scene.ammoCount);
    }

    @Test
    public void level13MagazineSlideSingleShotAndReload() {
        Device device = open(12);
        GameScene4 scene = (GameScene4) device.scene();
        device.tap(370, 226);
        assertTrue(sounds(device).contains("13/empty.ogg"));

        device.tap(586, 300).waitFor(0.6).tap(172, 143).waitFor(0.6);
        device.tap(417, 215).tap(417, 215).tap(370, 226);
        assertTrue(sounds(device).contains("13/fire.ogg"));
        assertEquals(29, scene.ammo);
        device.tap(586, 300).waitFor(0.6);
        assertEquals(30, scene.ammo);
    }

    @Test
    public void level14BoltActionSpendsARoundPerCycle() {
        Device device = open(13);
        GameScene8 scene = (GameScene8) device.scene();
        // Magazine, a full bolt stroke, then the trigger.
        device.tap(472, 265).waitFor(0.6).swipe(460, 195, 520, 195).swipe(520, 195, 455, 195).tap(565, 244);
        assertTrue(sounds(device).stream().anyMatch(s -> s.startsWith("14/shot")));

        device.swipe(460, 195, 520, 195).swipe(520, 195, 455, 195);
        // The next bolt stroke leaves 9 of 10, and the magazine tap restores 10.
        assertEquals(9, scene.ammo);
        device.tap(472, 265).waitFor(0.6);
        assertEquals(10, scene.ammo);
    }

    /** Level 15, left while its motor music loops, then level 16's grenade; level select runs on after both. */
    @Test
    public void level15SpinsUpAndFiresWithOneFingerThenLevel16Grenade() {
        Device device = open(14);
        MenuScene scene = (MenuScene) device.scene();
        device.tap(600, 300);
        assertTrue(sounds(device).contains("15/empty.ogg"));

        // One finger dragging 400 to the right spins the motor; after a second the speed must pass
        // the low limit.
        device.swipe(200, 300, 600, 300).waitFor(1);
        assertTrue(scene.currentSpeed > scene.speedLimitLow);
        // The wait above has already run, so the sounds are drained directly.
        assertTrue(device.soundsPlayed().contains("15/click.ogg"));
        device.tap(600, 300);
        assertTrue(sounds(device).contains("15/fire.ogg"));

        device.swipe(40, 450, 40, 100).waitForScene("optionsScene", 10);
        // If the page stays where level 15 was opened, (625, 300) is tile 15, level 16: 175 + 150
        // * (15 % 4) = 625 and 150 + 150 * (15 % 8 / 4) = 300.
        device.tap(625, 300).waitForScene("gameScene", 10);
        assertTrue(device.scene() instanceof GameScene6);
        device.tap(220, 250);
        grenade(device, 150, 100, 500, 80, "16/pin.ogg", "16/", 3.5, "explosion.ogg");
        device.swipe(40, 450, 40, 100).waitForScene("optionsScene", 10);
        // Advances only the main looper's clock by a minute, running what the two levels left
        // queued, including the looping music's messages; level select must still be the scene.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(device.scene() instanceof LevelSelectScene);
    }

    /** Grenades: the pin, then the handle, then the explosion after the fuse. */
    private static void grenade(Device device, float px, float py, float hx, float hy, String pin, String folder, double fuse, String explosion) {
        device.tap(px, py);
        assertTrue(sounds(device).contains(pin));
        device.tap(hx, hy);
        // The handle's sound comes at once, but the explosion must wait for the fuse.
        List<String> handle = sounds(device);
        assertTrue(handle.contains(folder + "handle.ogg"));
        assertFalse(handle.contains(folder + explosion));
        assertTrue(device.waitFor(fuse).soundsPlayed().contains(folder + explosion));
    }

    @Test
    public void level17Grenade() {
        Device device = open(16);
        // This GameScene is the class in app.game.scene, not the app.pistol.scene one.
        assertTrue(device.scene() instanceof app.game.scene.GameScene);
        // Level 17 plays level 16's pin sound, then its own handle and explosion after a 4.5 s
        // fuse.
        grenade(device, 250, 200, 500, 80, "16/pin.ogg", "17/", 4.5, "explosion.ogg");
    }

    @Test
    public void level18Grenade() {
        Device device = open(17);
        assertTrue(device.scene() instanceof GameLevel);
        grenade(device, 150, 250, 450, 100, "18/pin.ogg", "18/", 4.5, "explosion2.ogg");
    }

    @Test
    public void level19FiresReloadsAndLeavesByTheExitSlider() {
        Device device = open(18);
        ShootScene scene = (ShootScene) device.scene();
        device.tap(483, 189);
        assertTrue(sounds(device).contains("19/emptyshot.ogg"));

        // Magazine, then bolt, then the trigger, with waits for each animation.
        device.tap(400, 400).waitFor(0.8).tap(420, 60).waitFor(0.6).tap(483, 189);
        assertTrue(sounds(device).contains("19/shot.ogg"));
        // Firing must take ammo below the full 50, which the next magazine tap restores.
        assertTrue(scene.ammo < 50);
        device.tap(400, 400).waitFor(0.8);
        assertEquals(50, scene.ammo);
        // A touch that the system cancels stops the fire as a lifted finger does.
        device.tap(420, 60).waitFor(0.6).cancelledTouch(483, 189).waitFor(0.5);
        assertFalse(scene.shooting);

        // The exit slider leads back to level select.
        device.swipe(40, 450, 40, 100).waitForScene("optionsScene", 10);
        assertTrue(device.scene() instanceof LevelSelectScene);
    }
}
