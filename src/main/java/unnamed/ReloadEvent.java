/*
 * Field-less event; receivers can act on its type alone.
 */
package unnamed;

public final class ReloadEvent {
    public ReloadEvent() {
    }
}
