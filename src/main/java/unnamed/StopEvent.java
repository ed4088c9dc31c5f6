/*
 * Field-less event whose type alone is its whole message.
 */
package unnamed;

public final class StopEvent {
    public StopEvent() {
    }
}
