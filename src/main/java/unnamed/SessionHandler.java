package unnamed;

/**
 * Handles the user's session over the stored session; the session handler module provides it.
 */
public interface SessionHandler {
}
