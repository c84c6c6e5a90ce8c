// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package j1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

// Banner view (obfuscated name). A plain view; it draws nothing.
public class i_2 extends FrameLayout {
    private p_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdListener(p_2 listener) {
        this.listener = listener;
    }

    // loadAd: every request fills; the listener hears loaded, then impression, on the main thread.
    public void b(d_2 request) {
        Handler h = new Handler(Looper.getMainLooper());
        if (System.getProperty("ads.nofill", "").contains("admob")) {
            h.post(() -> {
                if (listener != null) listener.e(new j_2(3, "No fill."));
            });
            return;
        }
        h.post(() -> {
            if (listener != null) listener.u();
        });
        h.post(() -> {
            if (listener != null) listener.m();
        });
    }
}
