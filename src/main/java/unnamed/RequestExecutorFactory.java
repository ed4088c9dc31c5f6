package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands on the app's cache of the API's answers, as its request manager reads and fills it.
 */
public final class RequestExecutorFactory implements Factory<CacheStore> {
    private final CoreRequestModule module;

    private RequestExecutorFactory(CoreRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CacheStore> create(CoreRequestModule module) {
        return new RequestExecutorFactory(module);
    }

    @Override
    public CacheStore get() {
        return Preconditions.checkNotNull(deezer.android.app.DZMidlet.instance.components.cacheStore, "Cannot return null from a non-@Nullable @Provides method");
    }
}
