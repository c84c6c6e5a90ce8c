// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Packs the sources by recursive splitting of the free space (largest first); fails when they do
 * not all fit with the given spacing.
 */
public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
    private final int borderSpacing, sourceSpacing, sourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        borderSpacing = pBorderSpacing;
        sourceSpacing = pSourceSpacing;
        sourcePadding = pSourcePadding;
    }

    @Override
    public void build(int pAtlasWidth, int pAtlasHeight, int[][] pSourceSizes) throws TextureAtlasBuilderException {
        int[][] sizes = pSourceSizes.clone();
        Arrays.sort(sizes, (a, b) -> Integer.compare(b[0] * b[1], a[0] * a[1]));
        // Free rectangles {x, y, w, h}; each placed source splits its rectangle in two.
        ArrayList<int[]> free = new ArrayList<>();
        free.add(new int[]{borderSpacing, borderSpacing, pAtlasWidth - 2 * borderSpacing + sourceSpacing,
                pAtlasHeight - 2 * borderSpacing + sourceSpacing});
        for (int[] size : sizes) {
            int w = size[0] + 2 * sourcePadding + sourceSpacing, h = size[1] + 2 * sourcePadding + sourceSpacing;
            int[] slot = null;
            for (int[] f : free) {
                if (w <= f[2] && h <= f[3]) {
                    slot = f;
                    break;
                }
            }
            if (slot == null) throw new TextureAtlasBuilderException("Could not place a " + size[0] + "x" + size[1] + " source");
            free.remove(slot);
            free.add(new int[]{slot[0] + w, slot[1], slot[2] - w, h});
            free.add(new int[]{slot[0], slot[1] + h, slot[2], slot[3] - h});
        }
    }
}
