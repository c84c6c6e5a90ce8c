// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The SDK's component, one per process. Its fields are read with casts: c H0.f_2 (application
// context), d L_2 that is also the background Executor, f L_2 giving the l_2 (forms), h L_2 giving
// the Q_2 (consent information); e and g are further providers, i a W1.f_2.
public final class c_2 {
    private static c_2 instance;
    public final Object c, d, e, f, g, h, i;
    final Context context;
    final Q_2 info;
    final l_2 forms;

    private c_2(Context context) {
        this.context = context;
        Executor background = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "consent");
            t.setDaemon(true);
            return t;
        });
        forms = new l_2(this, background);
        info = new Q_2(this, forms, context);
        c = new H0.f_2(context, 0);
        d = L_2.a(background);
        e = L_2.a(context);
        f = L_2.a(forms);
        g = L_2.a(info);
        h = L_2.a(info);
        i = new f_2();
    }

    public static synchronized c_2 b(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new c_2(app != null ? app : context);
        }
        return instance;
    }
}
