// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package k2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

// Completes the worker when its delegate's future is done.
public final class a_2 implements Runnable {
    private final ConstraintTrackingWorker worker;

    public a_2(ConstraintTrackingWorker worker, b_2 future, int kind, boolean flag) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.e.j(null);
    }
}
