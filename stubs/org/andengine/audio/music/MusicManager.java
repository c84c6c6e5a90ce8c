// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.music;

/** Owner of the music players; each Music holds its own MediaPlayer. */
public class MusicManager {
}
