// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package x0;

// Worker result: failure.
public final class m_2 {
}
