// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

// Consent information. Status codes: 0 unknown, 1 not required, 2 required, 3 obtained; the
// status lives in SharedPreferences "consent_info" under "consent_status".
public final class Q_2 {
    public final Store a;
    public final Store storage;
    public final c_2 b;
    public final l_2 c;
    public final Object e = new Object();
    public boolean g;
    public f0.d_2 h = new f0.d_2(false);
    private volatile boolean updated;

    public static final class Store {
        public final SharedPreferences b;
        public final SharedPreferences preferences;

        Store(SharedPreferences p) {
            b = p;
            preferences = p;
        }
    }

    Q_2(c_2 component, l_2 forms, Context context) {
        b = component;
        c = forms;
        a = new Store(context.getSharedPreferences("consent_info", Context.MODE_PRIVATE));
        storage = a;
    }

    // canRequestAds
    public boolean a() {
        int s = b();
        return s == 1 || s == 3;
    }

    // consent status
    public int b() {
        return a.b.getInt("consent_status", 0);
    }

    // sets retry-in-progress
    public void c(boolean inProgress) {
        synchronized (e) {
            g = inProgress;
        }
    }

    // consentInfoUpdateHasBeenCalled
    public boolean d() {
        return updated;
    }

    // retry-in-progress
    public boolean e() {
        synchronized (e) {
            return g;
        }
    }

    // Same as d(), under the name app.pistol.consent.ConsentState's callers use.
    public boolean isReady() {
        return d();
    }

    void setStatus(int status) {
        a.b.edit().putInt("consent_status", status).commit();
    }

    // Runs the update in the background: a status already obtained (3) is kept, otherwise it
    // becomes 2 (required) where params.a says consent is regulated and 1 (not required)
    // elsewhere. Where regulated a form is available (c.c) and one is loaded for privacy options
    // (c.d). Then onSuccess.d() runs on the main thread.
    public void requestConsentInfoUpdate(Activity activity, f0.d_2 params, h2.c_2 onSuccess, h2.d_2 onFailure) {
        h = params;
        ((Executor) b.d).execute(() -> {
            if (b() != 3) {
                setStatus(params.a ? 2 : 1);
            }
            c.c.set(params.a ? new m_2() : null);
            if (params.a) {
                c.a();
            }
            updated = true;
            c(false);
            y_2.a.post(onSuccess::d);
        });
    }
}
