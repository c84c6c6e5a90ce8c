// Stand-in for a Kotlin stdlib time mark (kotlin.time) under its obfuscated name, written from P4/SystemTimeSource; not the real library.
package P4;

public final class TimeMark {
    public final long nanos;

    public TimeMark(long nanos) {
        this.nanos = nanos;
    }
}
