// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.sound;

/** A sound loaded into the manager's SoundPool. */
public class Sound {
    private final SoundManager soundManager;
    private final int soundID;
    private float rate = 1;
    private boolean released;

    public Sound(SoundManager pSoundManager, int pSoundID) {
        soundManager = pSoundManager;
        soundID = pSoundID;
    }

    public void play() {
        if (released) throw new IllegalStateException("Sound already released");
        soundManager.getSoundPool().play(soundID, 1, 1, 1, 0, rate);
    }

    public void setRate(float pRate) { rate = pRate; }

    public void release() {
        if (!released) soundManager.getSoundPool().unload(soundID);
        released = true;
    }
}
