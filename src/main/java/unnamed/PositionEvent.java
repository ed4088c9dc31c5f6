/*
 * Event carrying a position in milliseconds in a mutable public field.
 */
package unnamed;

public final class PositionEvent {
    public long timeMillis;

    public PositionEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
