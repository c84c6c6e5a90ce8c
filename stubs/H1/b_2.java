// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package H1;

// Connection result.
public final class b_2 {
    public final int code;

    public b_2(int code) {
        this.code = code;
    }
}
