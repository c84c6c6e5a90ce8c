// Stand-in for androidx.core / appcompat internals under their obfuscated names, written from the game's calls; not the real library.
package N;

// Deferred UI action: h(flags) runs it.
public class h {
    public void h(int flags) {
    }
}
