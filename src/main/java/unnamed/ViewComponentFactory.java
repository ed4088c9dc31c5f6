/*
 * Factory that produces the welcome flow's view component by passing a builder from the builder
 * provider to the module's static provideViewComponent. Each get runs this again.
 * FlowWelcomeComponentImpl wraps the factory in DoubleCheck so that it runs once per component.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewComponentFactory implements Factory<ComponentContract> {
    private final Provider<ComponentContract.ComponentBuilderContract> builderProvider;
    private final FlowWelcomeModule module;

    private ViewComponentFactory(FlowWelcomeModule module, Provider<ComponentContract.ComponentBuilderContract> builderProvider) {
        // The asserts only take effect when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    public static Factory<ComponentContract> create(FlowWelcomeModule module, Provider<ComponentContract.ComponentBuilderContract> builderProvider) {
        return new ViewComponentFactory(module, builderProvider);
    }

    @Override
    public final ComponentContract get() {
        // dagger's checkNotNull throws a NullPointerException with this message if
        // provideViewComponent returns null.
        return (ComponentContract) Preconditions.checkNotNull(FlowWelcomeModule.provideViewComponent(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
