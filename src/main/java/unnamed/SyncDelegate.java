package unnamed;

/**
 * Readies the app's stores before a synchronization runs.
 */
public interface SyncDelegate {
    void prepareSync();
}
