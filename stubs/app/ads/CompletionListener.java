// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package app.ads;

import g2.OnCompleteListener;
import g2.o_2;

// Realtime-config fetch completion (renamed merged lambda).
public final class CompletionListener implements OnCompleteListener {
    public CompletionListener(int kind, Object client, o_2 task) {
    }

    @Override
    public void onComplete(o_2 task) {
    }
}
