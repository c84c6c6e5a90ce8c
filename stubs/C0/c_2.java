// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package C0;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

// Constraint tracker: c = track these specs, a = constraints of that id are met (no constraints
// are tracked here, so they are).
public final class c_2 {
    private final Set<Object> tracked = new HashSet<>();

    public c_2(Context context, Object taskExecutor, Object callback) {
    }

    public void c(Collection<?> specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    public boolean a(String id) {
        return true;
    }
}
