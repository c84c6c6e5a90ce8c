/*
 * Opens each of the eight levels on the first page of level select and drives its gun with taps
 * and swipes at fixed camera points. Each test checks the sound played by each step, matched
 * against an asset path pattern, and the ammo or state fields that the level exposes. open() must
 * run first in every test: it builds the Device into the shared field and clears the sounds played
 * while loading. A last test checks the vibration and infinite-bullet toggles, which are saved in
 * preferences, and the exit slider.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import java.util.Arrays;

import app.game.scene.BaseGameScene;
import app.pistol.scene.GameScene;
import app.pistol.scene.GameScene10;
import app.pistol.scene.GameScene11;
import app.pistol.scene.GameScene2;
import app.pistol.scene.GameScene3;
import app.pistol.scene.GameScene5;
import app.pistol.scene.GameScene7;
import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.PistolScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Levels 1 to 8 (level select page 1): each opens from its tile, clicks dry, fires and reloads. */
@RunWith(RobolectricTestRunner.class)
public class Levels1To8Test {
    /**
     * Set by open(); tap(x, y, sound) and loadCylinder() use it, so they need open() to run first.
     */
    private Device device;

    /** Starts with every level open, taps PLAY and the tile of `slot`; returns the level's scene. */
    private BaseGameScene open(int slot) {
        Device.prefs().edit().putInt("consentMode", 1).putInt("alertShowen", 5).putInt("blockLevelUnlocked", 18).commit();
        device = new Device().waitForScene("startScene", 10);
        device.tap(150, 300).waitForScene("optionsScene", 5);
        // Four tiles per row, two rows per page: slot 5 gives x = 175 + 150 * 1 = 325 and y = 150
        // + 150 * 1 = 300. Loading a level can take up to 15 s.
        device.tap(175 + 150 * (slot % 4), 150 + 150 * (slot / 4)).waitForScene("gameScene", 15).waitFor(0.2);
        BaseGameScene scene = device.activity.gameScenes[slot];
        assertSame(scene, device.scene());
        // Drains the sounds played while loading, so the first check sees only its own tap's
        // sounds.
        device.soundsPlayed();
        return scene;
    }

    /** Taps (x, y) and checks that a sound whose asset path matches `sound` was played. */
    private void tap(float x, float y, String sound) {
        device.tap(x, y);
        // The sound is a regular expression, so "sg_1/shot[12].ogg" accepts shot1 or shot2; an
        // unescaped dot also matches any character.
        assertTrue(sound, device.soundsPlayed().stream().anyMatch(p -> p.matches(sound)));
    }

    @Test
    public void level1PistolShootsAfterSlideAndBarAndReloads() {
        GameScene3 s = (GameScene3) open(0);
        // The trigger with nothing loaded gives only the dry click.
        tap(389, 200, "mfx/empty.ogg");
        tap(572, 300, "pistol_1/pistol_1_magazine.ogg");
        device.waitFor(1);
        tap(300, 70, "pistol_1/pistol_1_zatvor.ogg");
        device.waitFor(0.3);
        tap(389, 200, "pistol_1/pistol_1_shot1.ogg");
        // One shot from a full 15; tapping the magazine again brings it back to 15.
        assertEquals(14, s.ammo);
        device.tap(572, 300).waitFor(1);
        assertEquals(15, s.ammo);
    }

    @Test
    public void level2PistolShootsAfterSlideAndBarAndReloads() {
        GameScene2 s = (GameScene2) open(1);
        tap(397, 209, "mfx/empty.ogg");
        tap(569, 312, "pistol_2/magazine.ogg");
        device.waitFor(1);
        tap(300, 50, "pistol_2/zatvor.ogg");
        device.waitFor(0.3);
        tap(397, 209, "pistol_2/shot.ogg");
        assertEquals(11, s.ammoLeft);
        device.tap(569, 312).waitFor(1);
        assertEquals(12, s.ammoLeft);
    }

    @Test
    public void level3ShotgunShootsOncePerPumpStroke() {
        GameScene5 s = (GameScene5) open(2);
        tap(531, 209, "mfx/empty.ogg");
        // The pump goes back 100 to the right, then forward 100 to the left; only the full stroke
        // sets fireRequested.
        device.swipe(230, 189, 330, 189).swipe(320, 189, 220, 189);
        assertTrue(s.fireRequested);
        tap(531, 209, "sg_1/shot[12].ogg");
        // The shot uses up the pump stroke, so the next trigger tap is dry again.
        assertFalse(s.fireRequested);
        tap(531, 209, "mfx/empty.ogg");
        device.swipe(230, 189, 330, 189).swipe(320, 189, 220, 189);
        assertTrue(s.fireRequested);
    }

    @Test
    public void level4RifleShootsSingleAfterMagazineBoltAndModeAndReloads() {
        GameScene10 s = (GameScene10) open(3);
        tap(511, 235, "mfx/empty.ogg");
        tap(398, 290, "mg_1/magazine.ogg");
        device.waitFor(1);
        tap(414, 170, "mg_1/zatvor.ogg");
        // Two taps on the selector step fireMode to 2, the mode in which one trigger tap spends
        // one round of 30.
        device.tap(506, 199).tap(506, 199);
        assertEquals(2, s.fireMode);
        tap(511, 235, "mg_1/shot1.mp3");
        assertEquals(29, s.ammoCount);
        device.tap(398, 290).waitFor(1);
        assertEquals(30, s.ammoCount);
    }

    @Test
    public void level5RifleShootsSingleAfterMagazineBoltAndModeAndReloads() {
        GameScene s = (GameScene) open(4);
        tap(479, 280, "mfx/empty.ogg");
        tap(400, 320, "mg_2/m16_magazine.ogg");
        device.waitFor(1);
        tap(539, 196, "mg_2/m16_zatvor.ogg");
        device.tap(504, 251).tap(504, 251);
        assertEquals(2, s.fireMode);
        tap(479, 280, "mg_2/m16_shot.ogg");
        assertEquals(29, s.ammoCount);
        device.tap(400, 320).waitFor(1);
        assertEquals(30, s.ammoCount);
    }

    @Test
    public void level6SmgShootsSingleAfterMagazineBoltAndModeAndReloads() {
        GameScene11 s = (GameScene11) open(5);
        tap(572, 230, "mfx/empty.ogg");
        tap(478, 300, "smg_1/magazine.ogg");
        device.waitFor(1);
        tap(700, 110, "smg_1/zatvor.ogg");
        device.tap(597, 165).tap(597, 165);
        assertEquals(2, s.fireMode);
        tap(572, 230, "smg_1/shot1.ogg");
        assertEquals(29, s.ammoCount);
        device.tap(478, 300).waitFor(1);
        assertEquals(30, s.ammoCount);
    }

    @Test
    public void level7BoltRifleShootsOncePerBoltStroke() {
        GameScene7 s = (GameScene7) open(6);
        tap(554, 213, "mfx/empty.ogg");
        // The bolt goes 120 to the right and then 150 back to the left; the full stroke sets
        // needsReload, which the shot clears.
        device.swipe(480, 171, 600, 171).swipe(590, 171, 440, 171);
        assertTrue(s.needsReload);
        tap(554, 213, "7/shot[123].ogg");
        assertFalse(s.needsReload);
        tap(554, 213, "mfx/empty.ogg");
        device.swipe(480, 171, 600, 171).swipe(590, 171, 440, 171);
        assertTrue(s.needsReload);
    }

    @Test
    public void level8RevolverShootsLoadedChambersAndReloadsThroughTheCylinder() {
        PistolScene s = (PistolScene) open(7);
        tap(540, 276, "8/empty[123].mp3");
        loadCylinder();
        tap(540, 276, "8/shot[12].ogg");
        // ammoStates holds one entry per chamber and the sum counts loaded rounds: six loaded, one
        // fired, five left.
        assertEquals(5, Arrays.stream(s.ammoStates).sum());
        loadCylinder();
        assertEquals(6, Arrays.stream(s.ammoStates).sum());
    }

    /** Swings the cylinder out by the barrel, fills the six chambers and swings it back. */
    private void loadCylinder() {
        tap(504, 160, "8/load1.ogg");
        // The six chambers' (x, y) pairs in turn; each tap loads one.
        float[] chambers = {166, 246, 228, 244, 263, 297, 235, 353, 171, 356, 138, 304};
        for (int i = 0; i < chambers.length; i += 2) device.tap(chambers[i], chambers[i + 1]);
        tap(504, 160, "8/load2.ogg");
        device.waitFor(0.3);
    }

    @Test
    public void togglesAreSavedAndTheExitSliderReturnsToLevelSelect() {
        GameScene3 s = (GameScene3) open(0);
        Vibrator vibrator = (Vibrator) device.activity.getSystemService("vibrator");
        // Magazine, then slide, so the pistol starts loaded with 15.
        device.tap(572, 300).waitFor(1).tap(300, 70).waitFor(0.3);
        // (110, 450) toggles vibration. While it is off, the shot leaves the vibrator's recorded
        // duration at 0; once it is on, the next shot records 80 ms.
        device.tap(110, 450);
        assertFalse(Device.prefs().getBoolean("vibrationEnabled", true));
        device.tap(389, 200);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        device.tap(110, 450);
        assertTrue(Device.prefs().getBoolean("vibrationEnabled", false));
        device.tap(389, 200);
        assertEquals(80, shadowOf(vibrator).getMilliseconds());
        // (180, 450) turns on infinite bullets. The two earlier shots took 15 to 13, and the shot
        // with the toggle on leaves 13 shown.
        device.tap(180, 450);
        assertTrue(Device.prefs().getBoolean("infinityBullets", false));
        tap(389, 200, "pistol_1/pistol_1_shot1.ogg");
        assertEquals(13, s.ammoShown);
        // Swiping up from the bottom-left corner is the exit slider.
        device.swipe(40, 450, 40, 100).waitForScene("optionsScene", 10);
        assertTrue(device.scene() instanceof LevelSelectScene);
    }
}
