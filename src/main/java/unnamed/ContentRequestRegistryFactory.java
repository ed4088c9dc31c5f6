package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of content requests, with a storage of its own, on each get().
 */
public final class ContentRequestRegistryFactory implements Factory<RequestRegistry<ContentRequest>> {
    private final ContentRequestModule module;

    private ContentRequestRegistryFactory(ContentRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<ContentRequest>> create(ContentRequestModule module) {
        return new ContentRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<ContentRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<ContentRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
