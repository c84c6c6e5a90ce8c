// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package l2;

import android.content.Context;

// FirebaseApp: e = initializeApp, b = getInstance, a = check the app is usable, d = components.
public final class f_2 {
    private static f_2 instance;
    public final Components d;

    private f_2(Context context) {
        d = new Components(new J2.l_2(context));
    }

    public static synchronized f_2 e(Context context) {
        if (instance == null) {
            instance = new f_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized f_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process; call l2.f_2.e(Context) first.");
        }
        return instance;
    }

    public void a() {
    }

    public static final class Components {
        private final J2.l_2 remoteConfigComponent;

        Components(J2.l_2 remoteConfigComponent) {
            this.remoteConfigComponent = remoteConfigComponent;
        }

        // Gives the component of that class (only the remote-config one is registered).
        public Object b(Class<?> type) {
            if (type == J2.l_2.class) {
                return remoteConfigComponent;
            }
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }
}
