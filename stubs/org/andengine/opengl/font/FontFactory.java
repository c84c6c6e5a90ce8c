// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.debug.Debug;

public class FontFactory {
    private FontFactory() {
    }

    /** A font from a TTF asset; falls back to the default typeface if the asset cannot be read. */
    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
            float pSize, boolean pAntiAlias, int pColor) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(pAssetManager, pAssetPath);
        } catch (RuntimeException e) {
            Debug.e(e);
            typeface = Typeface.DEFAULT;
        }
        return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor);
    }
}
