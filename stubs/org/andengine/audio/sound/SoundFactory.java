// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.audio.sound;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

public class SoundFactory {
    private SoundFactory() {
    }

    /** Loads an asset into the SoundPool (by the path of its copy in the cache); IOException if it cannot be read. */
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        String path = copyAssetToCache(pContext, pAssetPath).getPath();
        return new Sound(pSoundManager, pSoundManager.getSoundPool().load(path, 1));
    }

    /**
     * The asset copied to cacheDir/assets/<asset path>. SoundPool and MediaPlayer then play a plain
     * file, which needs no asset file descriptor (the asset may be stored compressed).
     */
    public static File copyAssetToCache(Context pContext, String pAssetPath) throws IOException {
        File file = new File(pContext.getCacheDir(), "assets/" + pAssetPath);
        file.getParentFile().mkdirs();
        try (InputStream in = pContext.getAssets().open(pAssetPath); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }
}
