/*
 * Singleton time source whose markNow() wraps NanoClock.elapsedNanos(), so every mark counts
 * nanoseconds from the same NanoClock start and marks can be compared with each other.
 */
package P4;

public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public String toString() {
        // reads NanoClock, which initialises its start time
        int zero = NanoClock.ZERO;
        return "TimeSource(System.nanoTime())";
    }

    @Override
    public TimeMark markNow() {
        long elapsedNanos = NanoClock.elapsedNanos();
        return new TimeMark(elapsedNanos);
    }
}
