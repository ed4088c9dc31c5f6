package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new store of synchro entries on each get().
 */
public final class SynchroDataStoreFactory implements Factory<DataStore<SynchroEntry>> {
    private final SynchroRequestModule module;

    private SynchroDataStoreFactory(SynchroRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<DataStore<SynchroEntry>> create(SynchroRequestModule module) {
        return new SynchroDataStoreFactory(module);
    }

    @Override
    public DataStore<SynchroEntry> get() {
        return Preconditions.checkNotNull(new DataStore<SynchroEntry>(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
