// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

// Flag holder (obfuscated name); d.r() gives the flag's value.
public class s8 {
    public static final s8 d = new s8("");
    private final Object value;

    s8(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
