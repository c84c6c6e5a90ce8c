// Stand-in for an open-measurement (OMID) foreground listener under a renamed name, written from app/ads3/ActivityObserver; not the real library.
package app.ads3;

public interface ForegroundCallback {
    void onForegroundChanged(boolean foreground);
}
