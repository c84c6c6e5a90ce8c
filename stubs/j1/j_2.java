// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package j1;

// Load error (obfuscated name): c = code, d = message.
public class j_2 {
    public final int c;
    public final Object d;

    public j_2(int code, String message) {
        this.c = code;
        this.d = message;
    }
}
