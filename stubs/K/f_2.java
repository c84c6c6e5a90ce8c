// Stand-in for androidx.core / appcompat internals under their obfuscated names, written from the game's calls; not the real library.
package K;

import n.X_2;

// Auto-scroll helper of a list view: d and r the list, b the ramp, p running, n needs reset,
// o needs a cancel event; e() = the list can scroll further.
public class f_2 {
    public X_2 d;
    public X_2 r;
    public final a_2 b = new a_2();
    public boolean p;
    public boolean n;
    public boolean o;

    public boolean e() {
        return r != null && (r.canScrollList(1) || r.canScrollList(-1));
    }
}
