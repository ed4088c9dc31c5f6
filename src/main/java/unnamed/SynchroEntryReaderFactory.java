package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes a reader of the store's synchro entries.
 */
public final class SynchroEntryReaderFactory implements Factory<SynchroEntryReader> {
    private final SynchroRequestModule module;
    private final Provider<DataStore<SynchroEntry>> dataStoreProvider;

    private SynchroEntryReaderFactory(SynchroRequestModule module, Provider<DataStore<SynchroEntry>> dataStoreProvider) {
        assert module != null;
        this.module = module;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static Factory<SynchroEntryReader> create(SynchroRequestModule module, Provider<DataStore<SynchroEntry>> dataStoreProvider) {
        return new SynchroEntryReaderFactory(module, dataStoreProvider);
    }

    @Override
    public SynchroEntryReader get() {
        return Preconditions.checkNotNull(new SynchroEntryReader(dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
