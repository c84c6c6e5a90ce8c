// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package U2;

// Holder of a WebView (f).
public class d_2 {
    public Object f;
}
