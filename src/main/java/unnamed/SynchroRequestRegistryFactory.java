package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of synchro requests, with a storage of its own, on each get().
 */
public final class SynchroRequestRegistryFactory implements Factory<RequestRegistry<SynchroRequest>> {
    private final SynchroRequestModule module;

    private SynchroRequestRegistryFactory(SynchroRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<SynchroRequest>> create(SynchroRequestModule module) {
        return new SynchroRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<SynchroRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<SynchroRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
