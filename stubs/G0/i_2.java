// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package G0;

// Work spec.
public final class i_2 {
}
