// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package o1;

import android.content.Context;

import java.util.function.Supplier;

// Form builder: get() builds a consent form (W1.j_2) for the application context held by the
// first argument (an H0.f_2).
public final class o_2 implements Supplier<Object> {
    private final H0.f_2 context;

    public o_2(H0.f_2 context, Object b, Object c, Object d, Object e, Object f) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new W1.j_2(W1.c_2.b((Context) context.get()));
    }
}
