/*
 * Event carrying a mutable PlayableItem with a fixed priority of 1.
 */
package unnamed;

public final class MediaTypeEvent {
    public PlayableItem mediaType;
    public final int priority = 1;
}
