// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

/** Regions of asset images added to a buildable atlas; an unreadable asset gives a 0x0 region. */
public class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) {
        int[] size = addAsset(pAtlas, pAssetManager, pAssetPath);
        // Every region stays at (0, 0), since build never moves it, while in AndEngine the atlas
        // builder's placement sets the region's position.
        return new TextureRegion(pAtlas, 0, 0, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager,
            String pAssetPath, int pTileColumns, int pTileRows) {
        int[] size = addAsset(pAtlas, pAssetManager, pAssetPath);
        return new TiledTextureRegion(pAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
    }

    private static int[] addAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) {
        int[] size;
        try {
            // The path is opened as given, while AndEngine first prepends the asset base path.
            size = BitmapTexture.decodeSize(pAssetManager.open(pAssetPath));
        } catch (IOException e) {
            Debug.e(e);
            size = new int[]{0, 0};
        }
        pAtlas.addSource(size[0], size[1]);
        return size;
    }
}
