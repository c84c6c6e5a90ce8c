// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package aderrors;

// Load error (renamed), given to adcallbacks.AdCallbackBase.
public class LoadFailure {
    public final int code;
    private final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
