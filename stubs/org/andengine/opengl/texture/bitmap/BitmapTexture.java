// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** A texture sized from the image its opener's stream holds (only the bounds are decoded). */
public class BitmapTexture extends Texture {
    public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener) throws IOException {
        this(pTextureManager, pInputStreamOpener, TextureOptions.DEFAULT);
    }

    public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener, TextureOptions pTextureOptions)
            throws IOException {
        super(pTextureManager, pTextureOptions);
        int[] size = decodeSize(pInputStreamOpener.open());
        setSize(size[0], size[1]);
    }

    /** Width and height of the image in the stream, which is closed; IOException if it is none. */
    public static int[] decodeSize(InputStream pIn) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(pIn, null, options);
        } finally {
            pIn.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image");
        return new int[]{options.outWidth, options.outHeight};
    }
}
