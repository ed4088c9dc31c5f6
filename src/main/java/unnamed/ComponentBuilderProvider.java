/*
 * Hands out a new ComponentBuilder tied to the same ApplicationComponent on each get(), so every
 * caller fills and builds its own set of modules.
 */
package unnamed;

import dagger.internal.Factory;

final class ComponentBuilderProvider
        implements Factory<ComponentBuilderContract> {
    private final ApplicationComponent applicationComponent;

    ComponentBuilderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ComponentBuilderContract get() {
        return new ComponentBuilder(this.applicationComponent);
    }
}
