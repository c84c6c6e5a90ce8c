// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package k2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Future: j = set the result, a = run a listener on an executor once set.
public class b_2 {
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void j(Object result) {
        List<Runnable> run;
        synchronized (this) {
            if (done) return;
            done = true;
            run = new ArrayList<>(listeners);
        }
        for (Runnable r : run) r.run();
    }

    public void a(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }
}
