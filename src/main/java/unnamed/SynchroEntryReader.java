package unnamed;

/**
 * Reads the synchro entries of its data store.
 */
public final class SynchroEntryReader {
    final DataStore<SynchroEntry> dataStore;

    public SynchroEntryReader(DataStore<SynchroEntry> dataStore) {
        this.dataStore = dataStore;
    }
}
