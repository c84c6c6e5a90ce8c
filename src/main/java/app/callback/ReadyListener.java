/*
 * One-method callback interface: implementers receive markReady(), which takes no arguments and
 * returns nothing.
 */
package app.callback;

public interface ReadyListener {
    void markReady();
}
