package unnamed;

/**
 * The type of a load's error, from the connection: 0 when the device is not connected, 1 when the
 * user went offline, 2 for any other (the server's).
 */
public final class ErrorTypeResolver {
    private final ConnectionMonitor connectionMonitor;

    public ErrorTypeResolver(ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    public final int resolve(Throwable error) {
        if (this.connectionMonitor.offlineMode) {
            return 1;
        }
        return this.connectionMonitor.isDisconnected() ? 0 : 2;
    }
}
