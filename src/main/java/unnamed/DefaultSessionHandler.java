package unnamed;

/**
 * The session handler that the module provides: each one works on the stored session it is given.
 */
public final class DefaultSessionHandler implements SessionHandler {
    final SessionStore storage;

    public DefaultSessionHandler(SessionStore storage) {
        this.storage = storage;
    }
}
