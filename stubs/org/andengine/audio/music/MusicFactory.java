// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.andengine.audio.sound.SoundFactory;

public class MusicFactory {
    private MusicFactory() {
    }

    /** A prepared MediaPlayer on the asset (its copy in the cache); IOException if it cannot be read. */
    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        MediaPlayer mediaPlayer = new Player();
        mediaPlayer.setDataSource(SoundFactory.copyAssetToCache(pContext, pAssetPath).getPath());
        mediaPlayer.prepare();
        return new Music(pMusicManager, mediaPlayer);
    }

    /** Keeps the last playback params set, for hosts whose player reports none (Robolectric). */
    private static final class Player extends MediaPlayer {
        private PlaybackParams params = new PlaybackParams();

        @Override
        public PlaybackParams getPlaybackParams() {
            PlaybackParams p = super.getPlaybackParams();
            return p != null ? p : params;
        }

        @Override
        public void setPlaybackParams(PlaybackParams pParams) {
            super.setPlaybackParams(pParams);
            params = pParams;
        }
    }
}
