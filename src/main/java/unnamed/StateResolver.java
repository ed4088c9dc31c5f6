package unnamed;

/**
 * What a media session state builder resolves the player's states with; the builder keeps one of
 * its own.
 */
public final class StateResolver {
}
