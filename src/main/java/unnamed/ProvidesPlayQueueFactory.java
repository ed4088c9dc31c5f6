/*
 * Returns a new DefaultPlayQueue on every get(), so two calls never share a queue unless the
 * caller caches the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesPlayQueueFactory
implements Factory<PlayQueue> {
    private static final boolean assertionsDisabled;
    private final ComponentModule module;

    private ProvidesPlayQueueFactory(ComponentModule componentModule) {
        // Runs only with assertions enabled for this class.
        if (!assertionsDisabled && componentModule == null) {
            throw new AssertionError();
        }
        this.module = componentModule;
    }

    public static Factory<PlayQueue> create(ComponentModule componentModule) {
        return new ProvidesPlayQueueFactory(componentModule);
    }

    @Override
    public final PlayQueue get() {
        // No dependencies are read; the queue is built with its no-argument constructor.
        return Preconditions.checkNotNull(new DefaultPlayQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesPlayQueueFactory.class.desiredAssertionStatus();
    }
}
