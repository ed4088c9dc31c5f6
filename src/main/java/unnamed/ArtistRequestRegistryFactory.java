package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of artist requests, with a storage of its own, on each get().
 */
public final class ArtistRequestRegistryFactory implements Factory<RequestRegistry<ArtistRequest>> {
    private final ArtistRequestModule module;

    private ArtistRequestRegistryFactory(ArtistRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<ArtistRequest>> create(ArtistRequestModule module) {
        return new ArtistRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<ArtistRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<ArtistRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
