/*
 * Fixes a start point from System.nanoTime() when the class initialises; elapsedNanos() measures
 * nanoseconds from that point.
 */
package P4;

public abstract class NanoClock implements TimeSource {
    public static final int ZERO;
    public static final long startNanos;

    static {
        ZERO = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
