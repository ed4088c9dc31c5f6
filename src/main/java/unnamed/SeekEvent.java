/*
 * Event carrying a time in milliseconds in a mutable public field.
 */
package unnamed;

public final class SeekEvent {
    public long timeMillis;

    public SeekEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
