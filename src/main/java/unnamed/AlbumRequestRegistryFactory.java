package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of album requests, with a storage of its own, on each get().
 */
public final class AlbumRequestRegistryFactory implements Factory<RequestRegistry<AlbumRequest>> {
    private final AlbumRequestModule module;

    private AlbumRequestRegistryFactory(AlbumRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<AlbumRequest>> create(AlbumRequestModule module) {
        return new AlbumRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<AlbumRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<AlbumRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
