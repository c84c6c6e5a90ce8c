// Stand-in for androidx.core / appcompat internals under their obfuscated names, written from the game's calls; not the real library.
package F;

import java.lang.reflect.Field;

// Cached reflective field (none is looked up here).
public final class X_2 {
    public static Field a;
}
