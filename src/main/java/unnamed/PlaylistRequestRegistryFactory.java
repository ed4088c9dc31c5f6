package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of playlist requests, with a storage of its own, on each get().
 */
public final class PlaylistRequestRegistryFactory implements Factory<RequestRegistry<PlaylistRequest>> {
    private final PlaylistRequestModule module;

    private PlaylistRequestRegistryFactory(PlaylistRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<PlaylistRequest>> create(PlaylistRequestModule module) {
        return new PlaylistRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<PlaylistRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<PlaylistRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
