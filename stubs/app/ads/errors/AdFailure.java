// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package app.ads.errors;

// Ad error (renamed).
public class AdFailure {
    public final int code;
    private final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
