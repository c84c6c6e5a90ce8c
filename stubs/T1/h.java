// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package T1;

public final class h {
    public h(int kind, Object a, Object b) {
    }
}
