// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package app.ads.util;

// Debug-dialog action (renamed).
public interface ActionHolder {
    void execute();
}
