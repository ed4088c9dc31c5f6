package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of profile requests, with a storage of its own, on each get().
 */
public final class ProfileRequestRegistryFactory implements Factory<RequestRegistry<ProfileRequest>> {
    private final ProfileRequestModule module;

    private ProfileRequestRegistryFactory(ProfileRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<ProfileRequest>> create(ProfileRequestModule module) {
        return new ProfileRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<ProfileRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<ProfileRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
