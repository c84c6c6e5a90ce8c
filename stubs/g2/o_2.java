// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package g2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Task: j = add a completion listener (runs on the main thread), d = the same on an executor,
// e = continue with (the continuation is not run).
public class o_2 {
    private boolean complete;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(Object result) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    public synchronized boolean isSuccessful() {
        return complete;
    }

    public o_2 d(Executor executor, OnCompleteListener listener) {
        Runnable r = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public o_2 j(OnCompleteListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return d(main::post, listener);
    }

    public o_2 e(Executor executor, Object continuation) {
        return this;
    }
}
