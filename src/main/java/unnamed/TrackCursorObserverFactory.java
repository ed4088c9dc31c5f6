/*
 * SessionFactory that returns a new TrackCursorObserver on each call, bound to the given listener.
 */
package unnamed;

public final class TrackCursorObserverFactory implements SessionFactory {
    public final PlayerSession createSession(PlayerSession.SessionListener callback) {
        return new TrackCursorObserver(callback);
    }
}
