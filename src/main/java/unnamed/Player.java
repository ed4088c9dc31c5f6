package unnamed;

/**
 * A player's controls: the app's own player or a remote one (a cast device) that may take over its
 * queue.
 */
public interface Player {
}
