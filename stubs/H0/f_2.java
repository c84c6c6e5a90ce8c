// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package H0;

import java.util.function.Supplier;

// Holder; get() gives the held value (unwrapping a held f_2).
public final class f_2 implements Supplier<Object> {
    private final Object value;

    public f_2(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value instanceof f_2 ? ((f_2) value).get() : value;
    }
}
