package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of track requests, with a storage of its own, on each get().
 */
public final class TrackRequestRegistryFactory implements Factory<RequestRegistry<TrackRequest>> {
    private final TrackRequestModule module;

    private TrackRequestRegistryFactory(TrackRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<TrackRequest>> create(TrackRequestModule module) {
        return new TrackRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<TrackRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<TrackRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
