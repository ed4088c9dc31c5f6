package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new synchro queue on each get().
 */
public final class SynchroQueueFactory implements Factory<SynchroQueue> {
    private final SynchroRequestModule module;

    private SynchroQueueFactory(SynchroRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<SynchroQueue> create(SynchroRequestModule module) {
        return new SynchroQueueFactory(module);
    }

    @Override
    public SynchroQueue get() {
        return Preconditions.checkNotNull(new SynchroQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
