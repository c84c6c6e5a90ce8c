// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package V4;

// Form error: a = code, b = message.
public final class t_2 {
    public final int a;
    public final String b;

    public t_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
