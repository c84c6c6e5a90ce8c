// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package androidx.work.impl.workers;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

// Worker that runs a delegate worker once its constraints hold. b = parameters, c = lock,
// d = constraints unmet, e = result future, f = delegate, g = log tag.
public class ConstraintTrackingWorker {
    public static final String g = "ConstraintTrkngWrkr";
    public Object b;
    public final Object c = new Object();
    public volatile boolean d;
    public final k2.b_2 e = new k2.b_2();
    public ConstraintTrackingWorker f;
    private final Context context;
    private final UUID id = UUID.randomUUID();
    private final Data inputData = new Data();

    public ConstraintTrackingWorker(Context context) {
        this.context = context;
    }

    public static final class Data {
        private final java.util.Map<String, String> values = new java.util.HashMap<>();

        public String b(String key) {
            return values.get(key);
        }
    }

    public interface Factory {
        ConstraintTrackingWorker a(Context context, String className, Object parameters);
    }

    public Data getInputData() {
        return inputData;
    }

    public Factory getWorkerFactory() {
        return (ctx, name, params) -> null;
    }

    public Context getApplicationContext() {
        return context;
    }

    public UUID getId() {
        return id;
    }

    public Executor getTaskExecutor() {
        return Runnable::run;
    }

    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    public k2.b_2 startWork() {
        return e;
    }
}
