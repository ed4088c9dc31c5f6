package unnamed;

/**
 * The module whose provider makes a session handler over the stored session.
 */
public final class SessionHandlerModule {
}
