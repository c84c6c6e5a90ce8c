/*
 * Copies a bitmap's pixels into an int array when constructed, so the texture can be rebuilt later
 * from the array without the source bitmap. Both onLoadBitmap and deepCopy build a new ARGB_8888
 * bitmap from that array.
 */
package app.menu;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public final class AdTextureLoader extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
 public final int[] pixels;

 public AdTextureLoader(Bitmap bitmap) {
  super(0, 0, bitmap.getWidth(), bitmap.getHeight());
  // Row-major layout: pixel (x, y) sits at y * width + x, so in a 4-wide image pixel (1, 2) is at
  // 9.
  pixels = new int[mTextureWidth * mTextureHeight];
  for (int y = 0; y < mTextureHeight; y++) {
   for (int x = 0; x < mTextureWidth; x++) {
    pixels[y * mTextureWidth + x] = bitmap.getPixel(x, y);
   }
  }
 }

 @Override
 public final Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
  // The requested config is not used; the bitmap is always ARGB_8888.
  return Bitmap.createBitmap(pixels, mTextureWidth, mTextureHeight, Bitmap.Config.ARGB_8888);
 }

 @Override
 public final IBitmapTextureAtlasSource deepCopy() {
  return new AdTextureLoader(Bitmap.createBitmap(pixels, mTextureWidth, mTextureHeight, Bitmap.Config.ARGB_8888));
 }
}
