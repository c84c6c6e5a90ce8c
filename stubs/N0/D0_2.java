// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package N0;

public final class D0_2 {
    public D0_2(Object a, Object b, Object c, Object d, Object e, Object f) {
    }
}
