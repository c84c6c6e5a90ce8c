// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package K2;

import java.util.concurrent.Executor;

// Realtime-config client: a = may start (not yet started), j = mark started, i = retry later,
// q.c() = backoff metadata, k = installations (D2.d_2), h = executor.
public class p_2 {
    public final Meta q = new Meta();
    public Object k = new D2.d_2();
    public Executor h = Runnable::run;
    private boolean started;

    public static final class Meta {
        private final q_2 backoff = new q_2();

        public q_2 c() {
            return backoff;
        }
    }

    public synchronized boolean a() {
        return !started;
    }

    public synchronized void j(boolean started) {
        this.started = started;
    }

    public void i() {
    }
}
