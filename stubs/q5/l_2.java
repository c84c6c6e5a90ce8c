// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package q5;

import java.util.concurrent.atomic.AtomicInteger;

import g2.o_2;

// Tasks: z = a task that completes when all given tasks have.
public final class l_2 {
    private l_2() {
    }

    public static o_2 z(o_2... tasks) {
        o_2 all = new o_2();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.setResult(null);
        for (o_2 t : tasks) {
            t.d(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) all.setResult(null);
            });
        }
        return all;
    }
}
