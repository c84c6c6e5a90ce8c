// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package s1;

// Outlined string concatenation.
public final class a_2 {
    private a_2() {
    }

    public static String c(String a, String b) {
        return a + b;
    }

    public static String d(String a, String b, String c) {
        return a + b + c;
    }
}
