// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.sound;

import android.media.SoundPool;

/** Holds the SoundPool that all sounds are loaded into. */
public class SoundManager {
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();

    public SoundPool getSoundPool() { return soundPool; }
}
