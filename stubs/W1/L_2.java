// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

// Provider: zza() gives the held value, or what a held Supplier (H0.f_2, o1.o_2) builds. Over an
// Executor it is an Executor itself.
public final class L_2 implements Executor {
    private final Object value;

    private L_2(Object value) {
        this.value = value;
    }

    public static L_2 a(Object value) {
        return new L_2(value);
    }

    public Object zza() {
        return value instanceof Supplier ? ((Supplier<?>) value).get() : value;
    }

    @Override
    public void execute(Runnable command) {
        ((Executor) zza()).execute(command);
    }
}
