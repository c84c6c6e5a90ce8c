// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

// Form error builder: a() gives the V4.t_2.
public final class P {
    private final int code;
    private final String message;

    public P(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public V4.t_2 a() {
        return new V4.t_2(code, message);
    }
}
