// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Form manager: a gives the d_2 form factory, b its executor, c the available form (m_2),
// d a loaded form (j_2) kept for the privacy-options form.
public final class l_2 {
    public final L_2 a;
    public final Executor b;
    public final AtomicReference<Object> c = new AtomicReference<>();
    public final AtomicReference<Object> d = new AtomicReference<>();
    private final c_2 component;

    l_2(c_2 component, Executor executor) {
        this.component = component;
        this.a = L_2.a(new d_2(component));
        this.b = executor;
    }

    // Loads the next form into d.
    public void a() {
        d.set(new j_2(component));
    }
}
