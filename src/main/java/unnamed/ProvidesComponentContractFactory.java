/*
 * Produces a ComponentContract by asking the builder provider for a builder and calling build() on
 * it at each get(); nothing is cached here, so reuse depends on how the caller wraps this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesComponentContractFactory implements Factory<ComponentContract> {
    private static final boolean assertionsDisabled;
    private final ComponentModule module;
    private final Provider<ComponentBuilderContract> componentBuilderProvider;

    private ProvidesComponentContractFactory(ComponentModule componentModule, Provider<ComponentBuilderContract> provider) {
        // Null arguments are caught here only when assertions are enabled for this class;
        // otherwise they are stored as given.
        if (!assertionsDisabled && componentModule == null) {
            throw new AssertionError();
        }
        module = componentModule;
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        componentBuilderProvider = provider;
    }

    public static Factory<ComponentContract> create(ComponentModule componentModule, Provider<ComponentBuilderContract> provider) {
        return new ProvidesComponentContractFactory(componentModule, provider);
    }

    @Override
    public final ComponentContract get() {
        // With ComponentBuilderProvider as the source each call gets a fresh builder, so each call
        // yields a separate component.
        return Preconditions.checkNotNull(this.componentBuilderProvider.get().build(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesComponentContractFactory.class.desiredAssertionStatus();
    }
}
