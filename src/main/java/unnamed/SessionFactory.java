/*
 * Creates a PlayerSession given a SessionListener with an onFinished callback.
 */
package unnamed;

public interface SessionFactory {
    PlayerSession createSession(final PlayerSession.SessionListener listener);
}
