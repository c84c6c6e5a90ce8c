/*
 * AsyncTask that handles three jobs, chosen by mode. Modes 0 and 1 download a text list in the
 * background from a base address plus a fixed file name. On the UI thread they expand that list
 * into a weighted package list on an AdManager (mode 0) or a PromoScreen (mode 1) and then trigger
 * the next pick. Any other mode builds a request address from an AdRequest2's parameters and loads
 * it into that request's WebView.
 */
package app.ads2;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.s8;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Set;
import java.util.TreeMap;

import app.text.StringBuilderUtils;
import n1.AdRequest2;
import o1.AdRequestParams;

/**
 * Создает запускаемую в отдельном потоке задачу загрузки и обобщения данных конфигурационного файла.
 */
public final class AdConfigTask extends AsyncTask {
    /**
     * Selects the branch in every callback and must agree with the runtime type of host, because
     * each branch casts host without checking it.
     */
    public final int mode;
    public final Object host;

    public AdConfigTask(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /** The house-ad server: system property "promo.server" (as "http://127.0.0.1:8080") replaces the host of url. */
    public static String serverUrl(String url) {
        String server = System.getProperty("promo.server");
        return server == null ? url : server + url.substring(url.indexOf('/', 8));
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    /**
     * В режимах 0 и 1 содержимое конфигурационного файла загружается в фоновом потоке по указанному
     * базовому адресу и помещается в возвращаемую строку; в остальных режимах строится адрес запроса.
     *
     * @param args Массив строк с базовым адресом файла.
     * @return Сохраненное в файле содержимое или адрес запроса.
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (this.mode) {
            case 0: {
                String[] paramArrayOfString = (String[]) args;
                String string = "";
                try {
                    // The file name is appended to args[0] unchanged; BannerLoaderThread passes a
                    // base that ends with a slash.
                    URL url = new URL(paramArrayOfString[0] + "home_ads_banner.txt");
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        String str = "";
                        // Lines are joined with no separator, and the first pass only adds the
                        // empty seed. Any exception, including a failed connection, is swallowed,
                        // and whatever text was read before it is returned, possibly an empty
                        // string.
                        do {
                            string = string + str;
                        } while ((str = bufferedReader.readLine()) != null);
                    }
                } catch (Exception exception) {
                }
                return string;
            }
            case 1: {
                String[] paramArrayOfString = (String[]) args;
                String string = "";
                try {
                    // Same reading as mode 0, from a different file; the result is handed to a
                    // PromoScreen.
                    URL url = new URL(paramArrayOfString[0] + "home_ads.txt");
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        String str = "";
                        do {
                            string = string + str;
                        } while ((str = bufferedReader.readLine()) != null);
                    }
                } catch (Exception exception) {
                }
                return string;
            }
            default: {
                Void[] paramArrayOfVoid = (Void[]) args;
                AdRequest2 adRequest2 = (AdRequest2) this.host;
                adRequest2.getClass();
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) s8.d.r());
                AdRequestParams params = adRequest2.requestParams;
                builder.appendQueryParameter("query", (String) params.query);
                builder.appendQueryParameter("pubId", (String) params.publisherId);
                builder.appendQueryParameter("mappver", (String) params.appVersion);
                // The three fixed parameters come first, followed by every extra parameter in the
                // TreeMap's ascending key order, so equal inputs produce the same query.
                TreeMap treeMap = (TreeMap) params.extraParams;
                for (String key : (Set<String>) treeMap.keySet())
                    builder.appendQueryParameter(key, (String) treeMap.get(key));
                Uri uri = builder.build();
                String urlPrefix = adRequest2.getUrlPrefix();
                String encodedQuery = uri.getEncodedQuery();
                // The builder capacity is the exact result length. A 20-character prefix with a
                // 30-character query gives 20 + 1 + 30 = 51. String.valueOf turns a null query
                // into "null", so the sum cannot fail.
                return StringBuilderUtils.concat(new StringBuilder(urlPrefix.length() + 1 + String.valueOf(encodedQuery).length()),
                        urlPrefix, "#", encodedQuery);
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * В зависимости от режима формируются списки, определяющие распределение других рекламных
     * объектов, либо полученный адрес открывается в WebView.
     *
     * @param result Сохраненное конфигурационным файлом содержимое или адрес запроса.
     */
    @Override
    public final void onPostExecute(Object result) {
        String data = (String) result;
        switch (this.mode) {
            case 0: {
                AdManager host = (AdManager) this.host;
                // Null or empty text, as left by a failed download, changes no list, and no pick
                // is made.
                if (data != null && !data.isEmpty())
                    try {
                        // The text is read as "name count" pairs split on single spaces, and each
                        // name is added count times to weight the later pick. For example, "a 2 b
                        // 1" gives a, a, b. Doubled spaces create empty tokens that shift the
                        // pairing.
                        String[] configElements = data.split(" ");
                        int i = configElements.length;
                        for (int index = 0; index < i; index += 2) {
                            try {
                                // A non-numeric count, or a trailing name with no count (index + 1
                                // past the end), skips only that pair. A zero or negative count
                                // adds nothing.
                                int count = Integer.parseInt(configElements[index + 1]);
                                for (int j = 0; j < count; j++)
                                    host.packageCandidates.add(configElements[index]);
                            } catch (NumberFormatException numberFormatException) {
                                /* Некорректная запись пропускается. */
                            } catch (Exception exception) {
                                /* Некорректная запись пропускается. */
                            }
                        }
                        // With bannerPending set, BannerLoaderThread picks from this list instead
                        // of starting another download.
                        if (host.packageCandidates != null)
                            host.bannerPending = true;
                        host.pickNextPackage();
                    } catch (Exception exception) {
                    }
                return;
            }
            case 1: {
                PromoScreen promoScreen = (PromoScreen) this.host;
                // Mode 1 mirrors mode 0 for a PromoScreen: the weighted names go to packageNames,
                // busy is set, and pickPackage makes the choice.
                if (data != null && !data.isEmpty())
                    try {
                        String[] configElements = data.split(" ");
                        int i = configElements.length;
                        for (int index = 0; index < i; index += 2) {
                            try {
                                int count = Integer.parseInt(configElements[index + 1]);
                                for (int j = 0; j < count; j++)
                                    promoScreen.packageNames.add(configElements[index]);
                            } catch (NumberFormatException numberFormatException) {
                                /* Некорректная запись пропускается. */
                            } catch (Exception exception) {
                                /* Некорректная запись пропускается. */
                            }
                        }
                        if (promoScreen.packageNames != null)
                            promoScreen.busy = true;
                        promoScreen.pickPackage();
                    } catch (Exception exception) {
                    }
                return;
            }
            default: {
                AdRequest2 adRequest2 = (AdRequest2) this.host;
                WebView webView = adRequest2.webView;
                String str = data;
                // Nothing is loaded if the request has no WebView or the address is null.
                if (webView == null || str == null)
                    return;
                webView.loadUrl(str);
                return;
            }
        }
    }
}
