/*
 * Provides a DefaultRequestRegistry backed by a new RequestStorage; it takes no provider inputs,
 * and each get() builds both objects afresh, so separate calls never share a storage.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesRequestRegistryFactory implements Factory<RequestRegistry> {
    private static final boolean assertionsDisabled;
    private final ContextModule module;

    private ProvidesRequestRegistryFactory(ContextModule contextModule) {
        // Checked only when assertions are enabled for this class.
        if (!assertionsDisabled && contextModule == null) {
            throw new AssertionError();
        }
        module = contextModule;
    }

    public static Factory<RequestRegistry> create(ContextModule contextModule) {
        return new ProvidesRequestRegistryFactory(contextModule);
    }

    @Override
    public final RequestRegistry get() {
        // Storage is created first and handed to the registry.
        return Preconditions.checkNotNull(new DefaultRequestRegistry(new RequestStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesRequestRegistryFactory.class.desiredAssertionStatus();
    }
}
