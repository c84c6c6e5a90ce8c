/*
 * Downloads one ad image and turns it into a texture for its owner. In the background, params[0]
 * names a PNG in the banner folder (mode 0, owner AdManager) or the interstitial folder (other
 * modes, owner PromoScreen); the decoded bitmap is stored on the owner, and params[1] is kept in
 * targetPackage. On the UI thread, onPostExecute wraps a non-null bitmap in an AdTextureLoader,
 * replaces the owner's previous atlas and region, and updates its display flags. The owner's type
 * must match mode, because every branch casts it.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.privanex.pistol.MainActivity;

import java.io.InputStream;
import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

import app.text.StringBuilderUtils;
import app.menu.AdTextureLoader;

/**
 * Создает асинхронную задачу загрузки и применения изображения из указанного контейнера.
 */
public final class ImageLoadTask extends AsyncTask {
    public final int mode;
    public final Object owner;
    /**
     * Written in doInBackground from params[1] and read later in onPostExecute, where it becomes
     * the package paired with the shown image.
     */
    public String targetPackage;

    public ImageLoadTask(Object owner, int mode) {
        this.targetPackage = "com.example.illusion";
        this.mode = mode;
        this.owner = owner;
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    /**
     * Запускается загрузка в фоновом потоке изображения по указанному пути и ассоциированной с ним
     * ссылкой на пакет и сохранение соответствующих данных в переменные загрузчика.
     *
     * @param params Набор строк, включающий имя баннера и ссылку на пакет.
     * @return Загруженное изображение баннера.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                String[] paramString = (String[]) params;
                AdManager host = (AdManager) this.owner;
                // For params {"x", "p"}, the address is the banner base, as rewritten by
                // AdConfigTask.serverUrl, followed by "x.png".
                host.bannerImageUrl = null;
                host.bannerImageUrl = StringBuilderUtils.concat(new StringBuilder(AdConfigTask.serverUrl("https://promo.example/home_ads_banner/")), paramString[0],
                        ".png");
                this.targetPackage = paramString[1];
                // The bitmap is cleared first so that a failed download leaves null behind; the
                // null that is returned then makes onPostExecute skip the update.
                host.bannerBitmap = null;
                try (InputStream inputStream = new URL(host.bannerImageUrl).openStream()) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, which
                    // ends the same way as a failed connection.
                    host.bannerBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return host.bannerBitmap;
            }
            default: {
                // Every mode but 0 loads an interstitial image for a PromoScreen the same way,
                // storing its address in promoImageUrl.
                String[] paramString = (String[]) params;
                PromoScreen promoScreen = (PromoScreen) this.owner;
                promoScreen.promoImageUrl = null;
                promoScreen.promoImageUrl = StringBuilderUtils.concat(new StringBuilder(AdConfigTask.serverUrl("https://promo.example/home_ads_interstitial/")),
                        paramString[0], ".png");
                this.targetPackage = paramString[1];
                promoScreen.bitmap = null;
                try (InputStream inputStream = new URL(promoScreen.promoImageUrl).openStream()) {
                    promoScreen.bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return promoScreen.bitmap;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) object;
                AdManager host = (AdManager) this.owner;
                // A null bitmap skips the texture update and keeps the previous banner; any
                // exception inside the update is swallowed.
                if (bitmap != null)
                    try {
                        host.pendingLoader = null;
                        host.pendingLoader = new AdTextureLoader(bitmap);
                        // The old atlas is unloaded before the field is overwritten, so its
                        // texture is released instead of left loaded.
                        if (host.bannerAtlas != null) {
                            host.bannerAtlas.unload();
                            host.bannerAtlas = null;
                        }
                        // The atlas matches the bitmap's size, so a 300 x 100 image gets a 300 x
                        // 100 atlas that the source at 0, 0 fills completely.
                        host.bannerAtlas = new BitmapTextureAtlas(host.activity.getEngine().getTextureManager(), bitmap.getWidth(),
                                bitmap.getHeight());
                        host.bannerAtlas.addTextureAtlasSource(host.pendingLoader, 0, 0);
                        host.bannerAtlas.load();
                        host.atlasRegion = null;
                        host.atlasRegion = TextureRegionFactory.createFromSource(host.bannerAtlas, host.pendingLoader, 0, 0);
                        // The package that arrived with this image becomes both targetPackage and
                        // excludedPackage on the AdManager.
                        host.excludedPackage = host.targetPackage = this.targetPackage;
                        // These flags mark the banner as loaded, not yet logged, and pending as an
                        // online banner, and then showPendingScenes is called with the analytics
                        // activity.
                        host.bannerLoaded = true;
                        host.impressionLogged = false;
                        host.pendingOnlineBanner = true;
                        MainActivity.showPendingScenes(host.analytics.activity);
                    } catch (Exception exception) {
                    }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) object;
                PromoScreen promoScreen = (PromoScreen) this.owner;
                if (bitmap != null)
                    try {
                        BaseGameActivity baseGameActivity = promoScreen.activity;
                        // The promo texture is replaced only while the engine's current scene is
                        // not the PromoScreen's scene; otherwise the downloaded bitmap is dropped
                        // and the current texture stays.
                        if (baseGameActivity != null && baseGameActivity.getEngine() != null && !promoScreen.activity.getEngine().getScene().equals(promoScreen.scene)) {
                            promoScreen.callback = null;
                            promoScreen.callback = new AdTextureLoader(bitmap);
                            if (promoScreen.atlas != null) {
                                promoScreen.atlas.unload();
                                promoScreen.atlas = null;
                            }
                            promoScreen.atlas = new BitmapTextureAtlas(baseGameActivity.getEngine().getTextureManager(), bitmap.getWidth(),
                                    bitmap.getHeight());
                            promoScreen.atlas.addTextureAtlasSource(promoScreen.callback, 0, 0);
                            promoScreen.atlas.load();
                            promoScreen.atlasRegion = null;
                            promoScreen.atlasRegion = TextureRegionFactory.createFromSource(promoScreen.atlas, promoScreen.callback,
                                    0, 0);
                            // label takes the package from params[1], and shown, loading and dirty
                            // record that a new image is ready.
                            promoScreen.label = this.targetPackage;
                            promoScreen.shown = true;
                            promoScreen.loading = false;
                            promoScreen.dirty = true;
                        }
                    } catch (Exception exception) {
                    }
                return;
            }
        }
    }
}
