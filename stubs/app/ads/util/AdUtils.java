// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Ads utilities (renamed).
public class AdUtils {
    public static void openUrl(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
