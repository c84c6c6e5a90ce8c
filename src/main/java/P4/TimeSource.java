/*
 * Supplies the current moment as a TimeMark through markNow().
 */
package P4;

public interface TimeSource {
    public TimeMark markNow();
}
