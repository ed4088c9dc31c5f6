package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new registry of catalog requests, with a storage of its own, on each get().
 */
public final class CatalogRequestRegistryFactory implements Factory<RequestRegistry<CatalogRequest>> {
    private final CatalogRequestModule module;

    private CatalogRequestRegistryFactory(CatalogRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RequestRegistry<CatalogRequest>> create(CatalogRequestModule module) {
        return new CatalogRequestRegistryFactory(module);
    }

    @Override
    public RequestRegistry<CatalogRequest> get() {
        return Preconditions.checkNotNull(new DefaultRequestRegistry<CatalogRequest>(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
