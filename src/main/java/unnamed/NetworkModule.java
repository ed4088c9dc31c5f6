package unnamed;

/**
 * Provides the media browser's objects that load from the network.
 */
public final class NetworkModule {
    final SessionCollector sessionCollector() {
        return new SessionCollector();
    }
}
