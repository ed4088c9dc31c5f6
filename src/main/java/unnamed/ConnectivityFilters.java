package unnamed;

import io.reactivex.functions.Predicate;

/**
 * Tests on the connection monitor's states.
 */
public final class ConnectivityFilters {
    private ConnectivityFilters() {
    }

    /** Passes the states in which requests may go to the network. */
    public static Predicate<ConnectionMonitor> connected() {
        return new Predicate<ConnectionMonitor>() {
            @Override
            public boolean test(ConnectionMonitor monitor) {
                return monitor.isConnected();
            }
        };
    }
}
