package unnamed;

import javax.inject.Provider;

/**
 * Factory class that provides instances of {@link ComponentContract}.
 *
 */
public final class ComponentProviderFactory implements fdc<ComponentContract> {
    /**
     * Cached once per class, so the null checks run only when assertions are enabled for this
     * class.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = !ComponentProviderFactory.class.desiredAssertionStatus();
    }

    private final Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private final ScreenModule module;

    private ComponentProviderFactory(ScreenModule module, Provider<ComponentBuilderContract> componentBuilderProvider) {
        // Null arguments are caught here only when assertions are on; otherwise they pass through
        // unchecked.
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;

        if (!assertionsOff && (componentBuilderProvider == null)) {
            throw new AssertionError();
        }
        this.subcomponentBuilderProvider = componentBuilderProvider;
    }

    public static fdc<ComponentContract> create(ScreenModule module, Provider<ComponentBuilderContract> componentBuilderProvider) {
        return new ComponentProviderFactory(module, componentBuilderProvider);
    }

    @Override
    public ComponentContract get() {
        // Gets a new builder from the provider on each call; caching depends on any wrapper around
        // this factory.
        return fde.a(ScreenModule.provideComponent(subcomponentBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
