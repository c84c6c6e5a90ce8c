// Stand-in for androidx.datastore (protobuf-lite internals), written from the game's calls; not the real library.
package androidx.datastore.preferences.protobuf;

// Outlined length helper (obfuscated name): a plus the length of String.valueOf(s).
public final class a0 {
    private a0() {
    }

    public static int m(int a, String s) {
        return a + String.valueOf(s).length();
    }
}
