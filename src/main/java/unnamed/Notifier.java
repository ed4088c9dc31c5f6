package unnamed;

/**
 * What a player session notifies of its changes; the session's dependencies hand it on.
 */
public interface Notifier {
}
