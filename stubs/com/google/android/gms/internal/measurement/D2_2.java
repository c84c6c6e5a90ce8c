// Stand-in for Google Mobile Ads / measurement internals (outlined string helpers), written from the game's calls; not the real library.
package com.google.android.gms.internal.measurement;

// Outlined string helpers (obfuscated name).
public final class D2_2 {
    private D2_2() {
    }

    public static String j(int value, String prefix) {
        return prefix + value;
    }

    public static String m(String a, String b) {
        return a + b;
    }
}
