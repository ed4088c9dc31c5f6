/*
 * Supplies a ComponentContract on demand. Each get() takes one builder from the injected builder
 * provider and passes it to ScreenModule.provideComponent. A null result is rejected with a
 * NullPointerException carrying the message shown. Instances are obtained only through create().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory class that provides instances of {@link ComponentContract}.
 *
 */
public final class ComponentProviderFactory implements Factory<ComponentContract> {
    /**
     * True when assertions are disabled for this class, in which case the constructor's null
     * checks are skipped.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = !ComponentProviderFactory.class.desiredAssertionStatus();
    }

    private final Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private final ScreenModule module;

    private ComponentProviderFactory(ScreenModule module, Provider<ComponentBuilderContract> componentBuilderProvider) {
        // With assertions enabled, a null module or builder provider fails here with
        // AssertionError rather than later inside get().
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;

        if (!assertionsOff && (componentBuilderProvider == null)) {
            throw new AssertionError();
        }
        this.subcomponentBuilderProvider = componentBuilderProvider;
    }

    public static Factory<ComponentContract> create(ScreenModule module, Provider<ComponentBuilderContract> componentBuilderProvider) {
        return new ComponentProviderFactory(module, componentBuilderProvider);
    }

    @Override
    public ComponentContract get() {
        // Asks the builder provider once per get() and hands that builder straight to the static
        // ScreenModule.provideComponent. Nothing is cached here, so any sharing depends on the
        // DoubleCheck wrapper the caller adds.
        return Preconditions.checkNotNull(ScreenModule.provideComponent(subcomponentBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
