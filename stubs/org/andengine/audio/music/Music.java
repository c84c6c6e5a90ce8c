// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.music;

import android.media.MediaPlayer;

/** A piece of music on its own prepared MediaPlayer. */
public class Music {
    private final MediaPlayer mediaPlayer;
    private boolean released;

    public Music(MusicManager pMusicManager, MediaPlayer pMediaPlayer) {
        mediaPlayer = pMediaPlayer;
    }

    public MediaPlayer getMediaPlayer() { return mediaPlayer; }

    public boolean isPlaying() { return !released && mediaPlayer.isPlaying(); }

    public void play() { mediaPlayer.start(); }

    public void pause() { mediaPlayer.pause(); }

    public void setLooping(boolean pLooping) { mediaPlayer.setLooping(pLooping); }

    public void release() {
        if (!released) mediaPlayer.release();
        released = true;
    }
}
