// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package aderror;

// Load error (renamed), given to adload.AdCallbackBase: c = code.
public class AdError {
    public final int c;
    private final String message;

    public AdError(int code, String message) {
        this.c = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + c + ", " + message + ")";
    }
}
