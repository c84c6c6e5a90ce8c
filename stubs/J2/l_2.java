// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package J2;

import android.content.Context;

// Remote-config component: c() gives the default RemoteConfig.
public final class l_2 {
    private final RemoteConfig config = new RemoteConfig();

    public l_2(Context context) {
    }

    public RemoteConfig c() {
        return config;
    }
}
